/*
 * Binds a gallery item view model to a card made of a root ConstraintLayout, a credit text, a
 * title, a sequence text and two included layouts: an image loader and a lead button. Setters and
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * those bits and recomputes only the values whose masks they hit, then runs both child bindings.
 * The bits are 0x1 image binding, 0x2 lead button model, 0x4 view model, 0x8 link movement method,
 * 0x10 title and 0x20 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.R;
import com.elrito.cnet.contentrendering.viewmodel.GalleryItemViewModel;

import adapters.TextViewAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class GalleryItemBindingImpl3 extends GalleryItemBinding2  {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. Slots 5 and 6 hold the included layouts, mounted inside
        // slot 0 (the root) and slot 4 respectively, and slot 7 is the placeholder image found by
        // its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"content_rendering_template_image"},
                new int[] {5},
                new int[] {R.layout.content_rendering_template_image});
        sIncludes.setIncludes(4,
                new String[] {"content_rendering_lead_button"},
                new int[] {6},
                new int[] {R.layout.content_rendering_lead_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sequence_alignment_placeholder, 7);
    }
    // listeners
    @Nullable
    public TitleClickListener mViewModelTitleClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1 so everything counts as dirty until the constructor's invalidateAll sets it to
     * 0x20. It is read and cleared only under the instance lock.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final LeadButtonBinding2 mboundView6;

    public GalleryItemBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public GalleryItemBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the onFieldChange switch: 0 image
        // binding, 1 lead button model, 2 gallery view model.
        super(bindingComponent, root, 3
            , (ImageLoadingBinding) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[7]
            );
        // Registers the included image binding as a child of this one; the lead button binding is
        // registered the same way below.
        setContainedBinding(this.contentInteractionTitle);
        // mapBindings finds bound views through their layout tags, and those tags are cleared once
        // the views have been captured.
        this.galleryTitle.setTag(null);
        this.galleryContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (LeadButtonBinding2) bindings[6];
        setContainedBinding(this.mboundView6);
        this.galleryText.setTag(null);
        setRootTag(root);
        // Every child and this binding start dirty, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset in one locked step, so a change that arrives during the
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinkHandlingExtension.LinkMovementMethod linkMovementMethod = this.linkMovementMethod;
        GalleryItemViewModel viewModel = this.viewModel;
        int viewModelImageWidth = 0;
        int viewModelImageHeight = 0;
        TitleClickListener viewModelTitleClickListener = null;
        String viewModelTitle = null;
        LeadButtonViewModel viewModelLeadButtonViewModel = null;
        float rootHorizontalMargin = 0.0F;
        boolean viewModelTitleNull = false;
        String viewModelSequenceText = null;
        String viewModelImageUrl = null;
        String viewModelCredit = null;
        boolean viewModelCreditNull = false;

        // 0x3e covers every bit except the image binding's 0x1. A change only there skips all
        // value computation, and the pass just runs the child bindings at the end.
        if ((dirtyFlags & 0x3eL) != 0) {
            // Size, URL, credit, sequence text and click listener are read only on a view-model
            // change or a full invalidation (0x24). With a null view model they stay at 0 or null,
            // which hides the credit and selects the nonzero margin below.
            if ((dirtyFlags & 0x24L) != 0) {
                if (viewModel != null) {
                    viewModelImageWidth = viewModel.getImageWidth();
                    // One listener instance is created lazily and re-pointed at each new view
                    // model. setValue returns null for a null model, which would clear the title's
                    // click listener.
                    if (mViewModelTitleClickAndroidViewViewOnClickListener == null) {
                        mViewModelTitleClickAndroidViewViewOnClickListener = new TitleClickListener();
                    }
                    viewModelTitleClickListener = mViewModelTitleClickAndroidViewViewOnClickListener.setValue(viewModel);
                    viewModelImageHeight = viewModel.getImageHeight();
                    viewModelSequenceText = viewModel.getSequenceText();
                    viewModelImageUrl = viewModel.getImageUrl();
                    viewModelCredit = viewModel.getCredit();
                }

                // Example: "1" parses to 1 and selects the zero-margin dimension. "3" selects the
                // gallery item margin, and so does "abc" or null, because the parse fails, leaving
                // null, which safeUnbox turns into 0.
                Integer viewModelSequenceNumber = null;
                try {
                    viewModelSequenceNumber = Integer.valueOf(viewModelSequenceText);
                } catch (NumberFormatException ignored) {
                    // missing or non-numeric sequence text is treated as not the first item
                }
                viewModelCreditNull = viewModelCredit == null;
                // the first item of the sequence gets no horizontal margin
                boolean viewModelSequenceNumberEqualsOne = ViewDataBinding.safeUnbox(viewModelSequenceNumber) == 1;

                if ((dirtyFlags & 0x24L) != 0) {
                    if (viewModelSequenceNumberEqualsOne) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                rootHorizontalMargin = ((viewModelSequenceNumberEqualsOne) ? (mboundView0.getResources().getDimension(R.dimen.content_rendering_zero_margin)) : (mboundView0.getResources().getDimension(R.dimen.content_rendering_gallery_item_horizontal_margin)));
            }
            // The title is re-read on a view-model, title, link-method or full change (0x3c)
            // because setHtmlText needs the title and the link method together. Its null check
            // uses only the 0x34 subset, which leaves out the link method.
            if ((dirtyFlags & 0x3cL) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    viewModelTitleNull = viewModelTitle == null;
                }
            }
            // 0x26 re-reads the lead button model on its own change, on a view-model change or on
            // a full invalidation. updateRegistration points local field 1 at the current model,
            // whose changes then come back through onFieldChange as bit 0x2.
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    viewModelLeadButtonViewModel = viewModel.getLeadButtonViewModel();
                }
                updateRegistration(1, viewModelLeadButtonViewModel);
            }
        }
        // Views are written only after all values are computed, each group under the same mask
        // that produced its values, so an unrelated change leaves them untouched.
        if ((dirtyFlags & 0x24L) != 0) {
            this.contentInteractionTitle.setImageHeight(viewModelImageHeight);
            this.contentInteractionTitle.setImageUrl(viewModelImageUrl);
            this.contentInteractionTitle.setImageWidth(viewModelImageWidth);
            this.galleryTitle.setOnClickListener(viewModelTitleClickListener);
            // The chosen margin dimension is applied as the root view's top padding.
            ViewBindingAdapter.setPaddingTop(this.mboundView0, rootHorizontalMargin);
            TextViewAdapter.setTextIfChanged(this.mboundView1, viewModelCredit);
            // A null credit makes the credit view gone.
            ViewKt.setIsGone(this.mboundView1, viewModelCreditNull);
            TextViewAdapter.setTextIfChanged(this.galleryText, viewModelSequenceText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewKt.setIsGone(this.galleryTitle, viewModelTitleNull);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // Whether links are underlined comes from a boolean resource, read each time the title
            // is rebound.
            TextViewKt.setHtmlText(this.galleryTitle, viewModelTitle, linkMovementMethod, this.galleryTitle.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
        // A link method change, or a full invalidation, is passed on to the lead button binding.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView6.setLinkMovementMethod(linkMovementMethod);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.mboundView6.setViewModel(viewModelLeadButtonViewModel);
        }
        // Both children are run on every pass, whatever the bits, so their own pending changes
        // flush together with this binding's.
        executeBindingsOn(contentInteractionTitle);
        executeBindingsOn(mboundView6);
    }

    /**
     * Reports pending work if this binding has dirty bits or either child does; its own bits are
     * checked under the lock that guards them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentInteractionTitle.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x20 lies inside every mask executeBindings tests, so the next pass rewrites all views. The
     * children are invalidated too because their dirty state is kept separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        contentInteractionTitle.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 means all properties of the image binding changed. Any other id is declined with
     * false.
     */
    public final boolean onChangeImageViewModel(ImageLoadingBinding ImageViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true only for the ids this binding uses: 0 for all properties (0x4, the same bit as
     * a new view model), 117 for the title (0x10) and 54 for the lead button model (0x2, the same
     * bit its own callback sets).
     */
    public final boolean onChangeGalleryItemViewModel(GalleryItemViewModel GalleryItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // title
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // lead button view model
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the new model as local field 2 so its property changes reach onFieldChange, then
     * marks 0x4 and schedules a rebind. Nothing is recomputed until executeBindings runs.
     */
    public void setViewModel(@Nullable GalleryItemViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public final boolean onChangeViewModelLeadButtonViewModel(LeadButtonViewModel ViewModelLeadButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes each change by the local field id the changed object was registered under. Unknown
     * ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageViewModel((ImageLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLeadButtonViewModel((LeadButtonViewModel) object, fieldId);
            case 2 :
                return onChangeGalleryItemViewModel((GalleryItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * The owner is passed to both included bindings as well as to this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentInteractionTitle.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Marks 0x8, which feeds both the title's HTML text and the lead button's link method.
     */
    @Override
    public void setLinkMovementMethod(@Nullable LinkHandlingExtension.LinkMovementMethod LinkMovementMethod) {
        this.linkMovementMethod = LinkMovementMethod;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Returns false for any id other than 56 and 127, telling the caller the variable was not
     * taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 56: linkMovementMethod, 127: viewModel
            if (56 == variableId) {
                setLinkMovementMethod((LinkHandlingExtension.LinkMovementMethod) variable);
            }
            else if (127 == variableId) {
                setViewModel((GalleryItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The reusable title click listener. setValue swaps the target model and returns itself, or
     * returns null when given null so the view gets no listener at all. onClick forwards to
     * whatever model the last setValue stored.
     */
    public static class TitleClickListener implements View.OnClickListener {
        public GalleryItemViewModel value;
        public TitleClickListener setValue(GalleryItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onTitleClick(arg0);
        }
    }

}
