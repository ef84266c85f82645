/*
 * Concrete binding for the content intro add-on. It shows a view model's title and description as
 * HTML and the author name and publish date as plain text, hides views whose text is missing, and
 * hands the view model's review sub-model to the included star-rating binding. setViewModel
 * registers the view model as an observable, so its property-change notifications arrive in
 * onViewModelChanged and set one dirty bit per property. executeBindings then refreshes only the
 * views those bits cover. Binding, invalidation and the lifecycle owner are passed on to the
 * nested rating binding so both stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.R;

public class ContentIntroAddonBindingImpl2 extends ContentIntroAddonBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots; the star-rating layout is included inside slot 0, the root, and its
        // binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
                new String[]{"content_rendering_review_star_rating"},
                new int[]{6},
                new int[]{R.layout.content_rendering_review_star_rating});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here have an id but no binding expression. R.id.by goes to slot 7, which
        // the constructor passes on as bylineView.
        sViewsWithIds.put(R.id.by, 7);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 review sub-model, 0x2 rating binding, 0x4 view model, 0x8 title, 0x10 description,
     * 0x20 authorName, 0x40 datePublished, 0x80 full rebind. The starting value -1 marks
     * everything pending until invalidateAll sets 0x80.
     */
    public long mDirtyFlags = -1L;

    public ContentIntroAddonBindingImpl2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ContentIntroAddonBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 is the review sub-model, slot 1 the rating binding, slot 2
        // the view model itself.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (app.databinding.ReviewStarRatingBinding) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.authorNameView.setTag(null);
        this.authorContainer.setTag(null);
        this.datePublishedView.setTag(null);
        this.descriptionView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the included binding part of this one, so its rebinds and pending state are tied
        // to this binding.
        setContainedBinding(this.ratingLayout);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 127 is the generated id of the viewModel variable
        if (127 == variableId) {
            setViewModel((com.elrito.cnet.contentrendering.viewmodel.ContentIntroAddonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.elrito.cnet.contentrendering.viewmodel.ContentIntroAddonViewModel viewModel) {
        // Registering before the assignment moves the observer from the old view model to the new
        // one. Bit 0x4 is in every read mask, so the next pass re-reads every property.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered in executeBindings and slot 2 in setViewModel; each case casts to
        // the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onReviewViewModelChanged((com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel) object, fieldId);
            case 1 :
                return onRatingLayoutChanged((app.databinding.ReviewStarRatingBinding) object, fieldId);
            case 2 :
                return onViewModelChanged((com.elrito.cnet.contentrendering.viewmodel.ContentIntroAddonViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onReviewViewModelChanged(com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel object, int fieldId) {
        // Only fieldId 0, the whole-object change, sets bit 0x1; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onRatingLayoutChanged(app.databinding.ReviewStarRatingBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onViewModelChanged(com.elrito.cnet.contentrendering.viewmodel.ContentIntroAddonViewModel object, int fieldId) {
        // Maps each property id to its own bit; case 0 (all properties) sets 0x4, which re-reads
        // all of them. Example: a title change (117) sets 0x8, and the next pass runs only the
        // 0x8c blocks, which re-read the title and set titleView.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // reviewViewModel
            case 91: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // title
            case 117: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // description
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // authorName
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // datePublished
            case 23: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock the change handlers use, so changes that
        // arrive during this pass go to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrito.cnet.contentrendering.viewmodel.ContentIntroAddonViewModel viewModel = this.viewModel;
        // viewModel.description == null
        boolean viewModelDescriptionNull = false;
        // viewModel.authorName == null
        boolean viewModelAuthorNameNull = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAuthorName = null;
        java.lang.String viewModelDatePublished = null;
        // viewModel.reviewViewModel
        ReviewViewModel form = null;
        // rootLayout.resources.getDimension(form == null ? R.dimen.content_rendering_intro_horizontal_margin : R.dimen.content_rendering_review_intro_horizontal_margin)
        float formResourcesGetDimensionFormNullRContentRenderingIntroHorizontalMarginRContentRenderingReviewIntroHorizontalMargin = 0;
        // rootLayout.resources
        android.content.res.Resources formResources = null;
        java.lang.String viewModelDescription = null;

        // 0xfd covers every bit except 0x2, so a change in the rating layout alone reads nothing
        // here. Each inner mask joins its property bit with 0x4 and 0x80; for example, 0xa4 = 0x80
        // | 0x20 | 0x4 for authorName.
        if ((dirtyFlags & 0xfdL) != 0) {
                        if ((dirtyFlags & 0xc4L) != 0) {
                                if (viewModel != null) {
                                    // read viewModel.datePublished
                                    viewModelDatePublished = viewModel.getDatePublished();
                                }
                        }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.authorName
                            viewModelAuthorName = viewModel.getAuthorName();
                        }

                        // read viewModel.authorName == null
                        viewModelAuthorNameNull = (viewModelAuthorName) == (null);
                }

                if ((dirtyFlags & 0x85L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.reviewViewModel
                            form = viewModel.getReviewViewModel();
                        }
                        // Registers slot 0 on the current sub-model, or unregisters it when the
                        // sub-model is null, so changes inside the sub-model set bit 0x1.
                        updateRegistration(0, form);

                        if((dirtyFlags & 0x85L) != 0) {
                            // 0x200 and 0x100 only record the null or non-null branch, and only in
                            // the local copy.
                            if(form == null) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }

                        // read rootLayout.resources
                        formResources = rootLayout.getResources();
                        // read rootLayout.resources.getDimension(form == null ? R.dimen.content_rendering_intro_horizontal_margin : R.dimen.content_rendering_review_intro_horizontal_margin)
                        formResourcesGetDimensionFormNullRContentRenderingIntroHorizontalMarginRContentRenderingReviewIntroHorizontalMargin = formResources.getDimension(form == null ? R.dimen.content_rendering_intro_horizontal_margin : R.dimen.content_rendering_review_intro_horizontal_margin);
                }
                        if ((dirtyFlags & 0x8cL) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.title
                                    viewModelTitle = viewModel.getTitle();
                                }
                        }
                        if ((dirtyFlags & 0x94L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.description
                                    viewModelDescription = viewModel.getDescription();
                                }

                                // read viewModel.description == null
                                viewModelDescriptionNull = (viewModelDescription) == (null);
                        }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorNameView, viewModelAuthorName);
            // The whole author container is hidden only when the author name is null; an empty
            // string still shows it.
            ViewKt.setIsGone(this.authorContainer, viewModelAuthorNameNull);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datePublishedView, viewModelDatePublished);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // A null description hides both the date view and the description view, whether or not
            // a date is set.
            ViewKt.setIsGone(this.datePublishedView, viewModelDescriptionNull);
            ViewKt.setIsGone(this.descriptionView, viewModelDescriptionNull);
            // The resource boolean content_rendering_underline_links is read on each pass and
            // passed along with the HTML text.
            TextViewKt.setHtmlText(this.descriptionView, viewModelDescription, null, this.descriptionView.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, formResourcesGetDimensionFormNullRContentRenderingIntroHorizontalMarginRContentRenderingReviewIntroHorizontalMargin);
            // Pushes the review sub-model, which may be null, into the included binding.
            this.ratingLayout.setViewModel(form);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            TextViewKt.setHtmlText(this.titleView, viewModelTitle, null, this.titleView.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
        // Runs after the sub-model has been pushed, so the included binding applies its pending
        // changes, the new sub-model among them, in the same pass.
        ViewDataBinding.executeBindingsOn(ratingLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.ratingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x80, which every read mask includes, and also
                // invalidates the included binding so both refresh fully.
                mDirtyFlags = 0x80L;
        }
        this.ratingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes LiveData with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.ratingLayout.setLifecycleOwner(lifecycleOwner);
    }
}
