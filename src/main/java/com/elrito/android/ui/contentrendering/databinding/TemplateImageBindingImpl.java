/*
 * Loads an image from a URL, at an optional width and height, into the image view of
 * template_image, and exposes the loading indicator through the base class. Each setter stores its
 * value, sets one dirty bit (1 height, 2 url, 4 width) and requests a rebind. executeBindings then
 * makes a single loadImageFromUrl call with all three current values.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.databinding.ImageView;
import com.elrito.android.ui.view.LoadingIndicator;

public class TemplateImageBindingImpl extends TemplateImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the loading_indicator id to slot 2, so mapBindings puts that view where the
        // constructor passes it to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_indicator, 2);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final AppCompatImageView imageView;

    // variables
    private long mDirtyFlags = -1L;

    public TemplateImageBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: root layout, image view and loading indicator.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TemplateImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No observable fields; the loading indicator from slot 2 becomes the base class's public
        // field.
        super(bindingComponent, view, 0, (LoadingIndicator) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, covered by the 0xf mask in executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no property change causes a rebind.
        return false;
    }

    @Override
    public void setImageHeight(Integer imageHeight) {
        this.mImageHeight = imageHeight;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.imageHeight);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setImageWidth(Integer imageWidth) {
        this.mImageWidth = imageWidth;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.imageWidth);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.imageHeight == variableId) {
            setImageHeight((Integer) variable);
        } else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (BR.imageWidth == variableId) {
            setImageWidth((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped to zero under the lock, so a setter that runs during the load
            // flags a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Integer imageHeight = mImageHeight;
        String imageUrl = mImageUrl;
        Integer imageWidth = mImageWidth;

        // 0xf matches any bit, so a change to the URL, the width or the height alone still reloads
        // using all three current values, including any that are null.
        if ((dirtyFlags & 0xfL) != 0) {
            // The three trailing arguments are passed as null on every load.
            ImageView.loadImageFromUrl(this.imageView, imageUrl, imageWidth, imageHeight, null, null, null);
        }
    }
}
