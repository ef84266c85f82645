/*
 * Binds an image view that takes its height, width and URL from three variables, with a loading
 * indicator passed to ImageLoadingBinding. Each setter stores its value, ORs in its own dirty bit
 * and requests a rebind. executeBindings then snapshots and clears the bits under the lock. It
 * pushes only the changed values to the DynamicImageView, or all three after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.R;
import com.elrito.cnet.extensions.DynamicImageView;

public class DynamicImageBinding extends ImageLoadingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the loading indicator is found by id, at slot 2; the root and the image view fill
        // slots 0 and 1 of the three-slot array.
        viewsWithIds.put(R.id.loading_indicator, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DynamicImageView imageView;
    // bits: 0x1 image height, 0x2 image URL, 0x4 image width, 0x8 full rebind
    public long dirtyFlags = -1L;

    public DynamicImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public DynamicImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadingIndicator) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (DynamicImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass pushes height, URL and width even if none of
        // them has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Each of the three ids maps to one typed setter. A value of the wrong type fails the
            // cast with ClassCastException, and an unknown id returns false.
            if (50 == variableId) {
                setImageHeight((Integer) variable);
            }
            else if (51 == variableId) {
                setImageUrl((String) variable);
            }
            else if (52 == variableId) {
                setImageWidth((Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setImageHeight(@Nullable Integer ImageHeight) {
        this.mImageHeight = ImageHeight;
        synchronized(this) {
            // Setting the height alone leaves the flags at 0x1, which only the 0x9 mask in
            // executeBindings matches, so the URL and width are not pushed again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setImageWidth(@Nullable Integer ImageWidth) {
        this.mImageWidth = ImageWidth;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step lets setters called during this
            // pass mark work for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.mImageUrl;
        Integer imageHeight = this.mImageHeight;
        Integer imageWidth = this.mImageWidth;
        // Each mask pairs one value bit with the full-rebind bit 0x8: 0x9 for height, 0xa for URL
        // and 0xc for width. After invalidateAll the flags are 0x8, which all three masks match.
        if (((dirtyFlags & 0x9L) != 0)) {
                this.imageView.setImageHeight(imageHeight);
        }
        if (((dirtyFlags & 0xaL) != 0)) {
                this.imageView.setImageUrl(imageUrl);
        }
        if (((dirtyFlags & 0xcL) != 0)) {
                this.imageView.setImageWidth(imageWidth);
        }
    }
}
