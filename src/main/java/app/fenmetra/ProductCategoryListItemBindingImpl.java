/*
 * Binds a category view model and a click listener to a list item: the title goes into the name
 * text, the top image URL into the image, and clicks on the root view are forwarded to the
 * listener. The category is observed in slot 0, so its property events set per-property dirty
 * bits. The listener is not observed, so only its setter marks it dirty. executeBindings copies
 * and clears the flags under a lock and then touches only the views whose bits are set.
 */
package app.fenmetra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content2.ContentViewModel2;
import app.shared.ContentImageBinder;
import com.elrito.cnet.R;
import com.elrito.cnet.sections.products.ProductCategoryConstraintLayout;

public class ProductCategoryListItemBindingImpl extends ProductCategoryListItemBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the name container has an id without a binding expression; it sits at index 3, after
     * the root, image and name at 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_name_container, 3);
    }
    /**
     * Reused across rebinds: it is created once and after that only has its listener swapped.
     */
    public CategoryClickHandler mClickListenerOnClick;

    public final ProductCategoryConstraintLayout rootLayout;

    public final AppCompatTextView categoryName;

    public long mDirtyFlags = -1L;

    public ProductCategoryListItemBindingImpl(DataBindingComponent bindingComponent,
                                              View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProductCategoryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayoutCompat) bindings[3]
                , (AppCompatImageView) bindings[1]
        );
        this.rootLayout = (ProductCategoryConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryName = (AppCompatTextView) bindings[2];
        this.categoryName.setTag(null);
        this.categoryImage.setTag(null);
        setRootTag(root);
        // Forces a first full pass, which with no category yet sets a null title, loads a null URL
        // and leaves the root without a click listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable 40 is the click listener and 127 the category; other ids return false.
        if (40 == variableId) {
            setClickListener((app.fenmetra.ProductArticleViewHolder.ProductArticleClickListener) variable);
        }
        else if (127 == variableId) {
            setCategory((app.content2.ContentViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(app.fenmetra.ProductArticleViewHolder.ProductArticleClickListener ClickListener) {
        // Not registered for changes, unlike the category, so only a new call to this setter
        // updates the click handler.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setCategory(app.content2.ContentViewModel2 Category) {
        // Moves the slot 0 observer to the new category before storing it; a null category removes
        // the observer.
        updateRegistration(0, Category);
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((app.content2.ContentViewModel2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCategory(app.content2.ContentViewModel2 Category, int fieldId) {
        // fieldId 0 marks the whole category, 119 the image URL and 117 the title; for example, a
        // title event sets 0x8 and only the name text is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 119) {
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
        // Other property events return false and do not trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.fenmetra.ProductArticleViewHolder.ProductArticleClickListener clickListener = mClickListener;
        java.lang.String categoryTopImageUrl = null;
        java.lang.String categoryTitle = null;
        app.fenmetra.ProductCategoryListItemBindingImpl.CategoryClickHandler clickListenerOnClick = null;
        app.content2.ContentViewModel2 category = mCategory;

        // With a null listener this block is skipped and clickListenerOnClick stays null, so the
        // root's click listener is cleared below.
        if ((dirtyFlags & 0x12L) != 0 && clickListener != null) {
            if (mClickListenerOnClick == null) {
                mClickListenerOnClick = new CategoryClickHandler();
            }
            // bind returns the same handler instance, now pointing at the new listener.
            clickListenerOnClick = mClickListenerOnClick.bind(clickListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0 && category != null) {
                // read category.topImageUrl
                categoryTopImageUrl = category.getTopImageUrl();
            }
            if ((dirtyFlags & 0x19L) != 0 && category != null) {
                // read category.title
                categoryTitle = category.getTitle();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs only when the listener changed or on a full pass; category changes leave the
            // click handler alone.
            this.rootLayout.setOnClickListener(clickListenerOnClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, categoryTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The image reloads on a new category or an image URL event, not on a title event.
            ContentImageBinder.loadImage(this.categoryImage, categoryTopImageUrl);
        }
    }
    // Listener Stub Implementations
    public static class CategoryClickHandler implements android.view.View.OnClickListener {
        public app.fenmetra.ProductArticleViewHolder.ProductArticleClickListener listener;
        public app.fenmetra.ProductCategoryListItemBindingImpl.CategoryClickHandler bind(app.fenmetra.ProductArticleViewHolder.ProductArticleClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets executeBindings clear the view's click
            // listener instead of installing a handler with nothing to forward to.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged; when installed through executeBindings the
            // listener here is non-null.
            this.listener.onClick(arg0);
        }
    }

    /* flag mapping
        0x1L: category
        0x2L: clickListener
        0x4L: category.topImageUrl
        0x8L: category.title
        0x10L: invalidate all
    */
}
