/*
 * Binds a ContentViewModel2 to the best-list screen: the title text, a background image loaded
 * from a URL, and a background colour plus image and overlay visibility that depend on whether the
 * data has threads. The data object itself is observed in slot 0, so its property change events
 * set individual bits in mDirtyFlags. executeBindings then clears the flags under a lock and
 * re-reads only the properties whose bits are set, or all of them when the whole-data or
 * invalidate-all bit is set.
 */
package app.fenmetra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content2.ContentViewModel2;
import com.elrito.android.ui.databinding.ImageView;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.R;
import com.elrito.cnet.sections.products.BestListThreadSelectorLayout;

public class BestListBindingImpl extends BestListBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions, mapped to bindings array indices 5 to 11; indices
     * 0 to 4 are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_guideline, 5);
        sViewsWithIds.put(R.id.loading_indicator, 6);
        sViewsWithIds.put(R.id.thread_selector_container, 7);
        sViewsWithIds.put(R.id.thread_selector, 8);
        sViewsWithIds.put(R.id.product_best_list, 9);
        sViewsWithIds.put(R.id.back_button_container, 10);
        sViewsWithIds.put(R.id.back_button, 11);
    }
    public final AppCompatTextView titleView;
    public long mDirtyFlags = -1L;

    public BestListBindingImpl(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public BestListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatCheckBox) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (LoadingIndicator) bindings[6]
                , (RecyclerView) bindings[9]
                , (Guideline) bindings[5]
                , (BestListThreadSelectorLayout) bindings[8]
                , (LinearLayoutCompat) bindings[7]
                , (AppCompatImageView) bindings[2]
                , (View) bindings[3]
        );
        this.contentContainer.setTag(null);
        this.coordinatorLayout.setTag(null);
        // The title view is held only in this class, not among the base class fields.
        this.titleView = (AppCompatTextView) bindings[4];
        this.titleView.setTag(null);
        this.backgroundImage.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view even before any data is given;
        // with null data the title is null, the image and overlay are invisible and the
        // image-background colour is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setData((app.content2.ContentViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(app.content2.ContentViewModel2 Data) {
        // Registering before storing moves the slot 0 observer to the new object, or removes it
        // when Data is null.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            // 0x1 is part of every property mask, so a new data object refreshes the title, the
            // image and the thread-dependent views together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((app.content2.ContentViewModel2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(app.content2.ContentViewModel2 Data, int fieldId) {
        // fieldId 0 means the whole object changed and marks everything; the other ids each mark
        // one property. For example, 117 sets 0x8, which only the title mask 0x19 includes, so
        // only the title is re-read and set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property event returns false and causes no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so changes that arrive mid-pass are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataHasThreadsNot = false;
        java.lang.String dataTitle = null;
        boolean dataHasThreads = false;
        int dataHasThreadsColorContentRenderingBackgroundColorContentRenderingImageBackground = 0;
        java.lang.String dataProductCategoryImageUrl = null;
        app.content2.ContentViewModel2 data = mData;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (data != null) {
                    // read data.hasThreads
                    dataHasThreads = data.getHasThreads();
                }
                // hasThreads drives three outputs at once: the container colour and the visibility
                // of the image and the overlay.
                if (dataHasThreads) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }

                // true picks content_rendering_background; false, which is also the default when
                // data is null, picks content_rendering_image_background.
                dataHasThreadsColorContentRenderingBackgroundColorContentRenderingImageBackground =
                        ViewDataBinding.getColorFromResource(this.contentContainer,
                                dataHasThreads ? R.color.content_rendering_background : R.color.content_rendering_image_background);
                dataHasThreadsNot = !dataHasThreads;
            }
            if ((dirtyFlags & 0x15L) != 0 && data != null) {
                // read data.productCategoryImageUrl
                dataProductCategoryImageUrl = data.getProductCategoryImageUrl();
            }
            if ((dirtyFlags & 0x19L) != 0 && data != null) {
                // read data.title
                dataTitle = data.getTitle();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(dataHasThreadsColorContentRenderingBackgroundColorContentRenderingImageBackground));
            // Both are hidden when the data has no threads and shown when it has.
            ViewKt.setIsInvisible(this.backgroundImage, dataHasThreadsNot);
            ViewKt.setIsInvisible(this.overlay, dataHasThreadsNot);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, dataTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The image reloads only when the data object or its image URL changes, not on title
            // or hasThreads events.
            ImageView.loadImageFromUrl(this.backgroundImage, dataProductCategoryImageUrl, null, null, null, null, null);
        }
    }
    /* flag mapping
        0x1L: data
        0x2L: data.hasThreads
        0x4L: data.productCategoryImageUrl
        0x8L: data.title
        0x10L: invalidate all
        0x20L / 0x40L: data.hasThreads false / true
    */
}
