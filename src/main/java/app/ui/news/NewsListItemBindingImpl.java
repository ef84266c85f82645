/*
 * Binds a ContentViewModel2 and a click handler to a news list row. It records which parts changed
 * as bits in mDirtyFlags and reapplies only the matching views. Setters and change callbacks set
 * bits and request a rebind. executeBindings takes and clears the mask under the lock, reads only
 * the needed values from the view model, writes them to the views, and finally flushes the
 * included thumbnail binding.
 */
package app.ui.news;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.content2.ContentViewModel2;
import app.databinding.ImageLoadingBaseBinding;
import app.shared.ContentImageBinder;

import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;

public class NewsListItemBindingImpl extends NewsListItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no views are collected by id; every bound view reaches the constructor by its
     * index in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Click adapter cached across rebinds, so the wrapper object is created only once.
     */
    public NewsListItemClickListener mListenerOnClick;
    /**
     * Bits: 1 item replaced or all its fields changed, 2 thumbnail binding, 4 listener,
     * 8/16/32/64/128 item field ids 116/20/62/123/24, 256 full invalidation.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final AppCompatImageView mboundView1;

    public static class NewsListItemClickListener implements View.OnClickListener {
        public PagedContentActivity.ContentClickHandler value;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.value.onClick(view);
        }

        public NewsListItemClickListener withListener(PagedContentActivity.ContentClickHandler contentClickHandler) {
            this.value = contentClickHandler;
            // Returning null for a null handler lets the caller pass null to setOnClickListener,
            // which clears click handling on the root.
            return contentClickHandler == null ? null : this;
        }
    }

    static {
        // Seven binding slots. The root in slot 0 includes template_list_item_thumbnail, and that
        // included binding lands in slot 6.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"template_list_item_thumbnail"}, new int[]{6}, new int[]{R.layout.template_list_item_thumbnail});
    }

    public NewsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public NewsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 5 date, 4 interestLabelHeader, 6 thumbnail, 2 title, 3 interestLabel, 0 root
        // layout, 1 content-type icon. Local field count 2 covers the item (0) and the thumbnail
        // (1).
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (ImageLoadingBaseBinding) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // All bits set so nothing counts as clean until invalidateAll below replaces the mask with
        // 256.
        this.mDirtyFlags = -1L;
        this.date.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.mboundView1 = appCompatImageView;
        appCompatImageView.setTag(null);
        this.interestLabelHeader.setTag(null);
        // Registers the included binding so it follows this binding's lifecycle and
        // pending-binding checks.
        setContainedBinding(this.thumbnail);
        this.title.setTag(null);
        this.interestLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * fieldId 0 sets bit 1, which every item mask contains, so all item views refresh. Each other
     * known id sets one bit. Unknown ids return false, and no rebind follows.
     */
    public final boolean onChangeItem(ContentViewModel2 contentViewModel2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 123) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 24) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    public final boolean onChangeThumbnail(ImageLoadingBaseBinding imageLoadingBaseBinding, int fieldId) {
        // Only a whole-object change (fieldId 0) of the thumbnail binding is tracked.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        NewsListItemClickListener newsListItemClickListener;
        ContentType contentType;
        String userInterestLabel;
        String thumbnailImageUrl;
        CharSequence listTitle;
        CharSequence datePublishedRelative;
        boolean interestLabelGone = false;
        // The snapshot and clear share the lock the setters use. A change arriving during binding
        // sets new bits and its own rebind request instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PagedContentActivity.ContentClickHandler contentClickHandler = this.mListener;
        ContentViewModel2 contentViewModel2 = this.mItem;
        // 260 is 256|4: the listener is reapplied only after a full invalidation or a setListener
        // call.
        if ((dirtyFlags & 260) == 0 || contentClickHandler == null) {
            newsListItemClickListener = null;
        } else {
            NewsListItemClickListener newsListItemClickListener2 = this.mListenerOnClick;
            if (newsListItemClickListener2 == null) {
                newsListItemClickListener2 = new NewsListItemClickListener();
                this.mListenerOnClick = newsListItemClickListener2;
            }
            newsListItemClickListener = newsListItemClickListener2.withListener(contentClickHandler);
        }
        // 505 is the union of every item-derived mask. Each getter runs only when its own mask
        // matches; for example, a field 116 change (bit 8) gives 8 & 265 != 0, so only the
        // thumbnail URL is read.
        if ((dirtyFlags & 505) != 0) {
            contentType = ((dirtyFlags & 273) == 0 || contentViewModel2 == null) ? null : contentViewModel2.getContentType();
            if ((dirtyFlags & 321) != 0) {
                if (contentViewModel2 != null) {
                    userInterestLabel = contentViewModel2.getUserInterestLabel();
                } else {
                    userInterestLabel = null;
                }
                // Only a null label hides the header and label; an empty string keeps them
                // visible.
                interestLabelGone = userInterestLabel == null;
            } else {
                userInterestLabel = null;
            }
            thumbnailImageUrl = ((dirtyFlags & 265) == 0 || contentViewModel2 == null) ? null : contentViewModel2.getThumbnailImageUrl();
            datePublishedRelative = ((dirtyFlags & 385) == 0 || contentViewModel2 == null) ? null : contentViewModel2.getDatePublishedRelative();
            listTitle = ((dirtyFlags & 289) == 0 || contentViewModel2 == null) ? null : contentViewModel2.getListTitle();
        } else {
            contentType = null;
            userInterestLabel = null;
            thumbnailImageUrl = null;
            datePublishedRelative = null;
            listTitle = null;
        }
        // 385 is 256|128|1: field 24, a replaced item, or a full invalidation.
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.date, datePublishedRelative);
        }
        if ((dirtyFlags & 260) != 0) {
            // A null adapter here removes any earlier click listener from the root.
            this.mboundView0.setOnClickListener(newsListItemClickListener);
        }
        if ((dirtyFlags & 273) != 0) {
            // 273 is 256|16|1, so the icon refreshes on field 20 changes.
            ContentImageBinder.setContentTypeIcon(this.mboundView1, contentType);
        }
        if ((dirtyFlags & 321) != 0) {
            // The header and label use the same flag, so they always show or hide together.
            ViewKt.setIsGone(this.interestLabelHeader, interestLabelGone);
            TextViewBindingAdapter.setText(this.interestLabel, userInterestLabel);
            ViewKt.setIsGone(this.interestLabel, interestLabelGone);
        }
        if ((dirtyFlags & 265) != 0) {
            this.thumbnail.setImageUrl(thumbnailImageUrl);
        }
        if ((dirtyFlags & 289) != 0) {
            TextViewBindingAdapter.setText(this.title, listTitle);
        }
        // Runs on every pass, even when no own bits were set, so pending thumbnail changes are
        // flushed along with this binding.
        ViewDataBinding.executeBindingsOn(this.thumbnail);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.thumbnail.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 256 replaces any pending bits. That single bit matches every mask, so the
            // next pass rebinds all views.
            this.mDirtyFlags = 256;
        }
        this.thumbnail.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered in setItem; 1 is the included thumbnail.
        if (localFieldId == 0) {
            return onChangeItem((ContentViewModel2) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeThumbnail((ImageLoadingBaseBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.thumbnail.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 40 is the listener and 127 the item. Any other id returns false to signal it
        // is not held here.
        if (40 == variableId) {
            setListener((PagedContentActivity.ContentClickHandler) variable);
        } else if (127 != variableId) {
            return false;
        } else {
            setItem((ContentViewModel2) variable);
        }
        return true;
    }

    @Override // app.ui.news.NewsListItemBinding
    public void setItem(ContentViewModel2 contentViewModel2) {
        // Registering first routes the new item's change callbacks to onChangeItem and replaces
        // any registration for the previous item.
        updateRegistration(0, contentViewModel2);
        this.mItem = contentViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override // app.ui.news.NewsListItemBinding
    public void setListener(PagedContentActivity.ContentClickHandler contentClickHandler) {
        // The listener is not observed for changes; only bit 4 is set, so it is reapplied on the
        // next pass.
        this.mListener = contentClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
}
