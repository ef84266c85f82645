/*
 * Binds a rating block to a ReviewViewModel: a rating bar, a rating text and the visibility of the
 * root layout. setViewModel registers the model at slot 0, and onChangeViewModel turns property
 * ids 106, 104 and 86 into separate dirty bits. executeBindings then rereads only the getters
 * those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;
import com.elrito.android.ui.extensions.android.view.ViewKt;

import adapters.RatingBarAdapter;
import adapters.TextViewAdapter;

public class ReviewRatingBinding extends ReviewStarRatingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 means the model was replaced or fully changed, 2 stands for property 106, 4 for
     * property 104, 8 for property 86, and 16 is a full pass. Bits 32 and 64 are only ever set on
     * the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView ratingText;

    public ReviewRatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ReviewRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the view model at slot 0, which is why onFieldChange
        // handles only localFieldId 0.
        super(bindingComponent, root, 1, (AppCompatRatingBar) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.ratingText = (AppCompatTextView) bindings[2];
        this.ratingText.setTag((Object) null);
        this.ratingBar.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ReviewViewModel) object, fieldId);
    }

    public final boolean onChangeViewModel(ReviewViewModel reviewViewModel, int fieldId) {
        // fieldId 0 means the whole model changed; any id not listed returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 104) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 86) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(ReviewViewModel reviewViewModel) {
        // Registering replaces the previously observed model, so its later property changes stop
        // reaching this binding.
        updateRegistration(0, reviewViewModel);
        this.viewModel = reviewViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (127 != variableId) {
            return false;
        }
        setViewModel((ReviewViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        boolean ratingGone;
        long dirtyFlags;
        String reviewViewModelRatingText;
        float reviewViewModelStarRating;
        boolean hiddenWithoutViewModel;
        boolean reviewViewModelNull;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewViewModel reviewViewModel = this.viewModel;
        // The masks are 21 for the star rating (property 104), 25 for the rating text (86) and 19
        // for visibility (106). Each includes model bit 1 and full-pass bit 16, and 31 is their
        // union.
        if ((31 & dirtyFlags) != 0) {
            if ((21 & dirtyFlags) == 0 || reviewViewModel == null) {
                reviewViewModelStarRating = 0.0f;
            } else {
                reviewViewModelStarRating = reviewViewModel.getStarRating();
            }
            if ((25 & dirtyFlags) == 0 || reviewViewModel == null) {
                reviewViewModelRatingText = null;
            } else {
                reviewViewModelRatingText = reviewViewModel.getRatingText();
            }
            if ((19 & dirtyFlags) != 0) {
                reviewViewModelNull = reviewViewModel == null;
                if ((19 & dirtyFlags) != 0) {
                    if (reviewViewModelNull) {
                        // Bit 64 marks the null case, and bit 32 marks a non-null model.
                        // isStarRatingUnknown() is therefore read only when visibility needs
                        // recomputing and there is a model to ask.
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                hiddenWithoutViewModel = reviewViewModelNull;
            } else {
                hiddenWithoutViewModel = false;
                reviewViewModelNull = false;
            }
            if ((dirtyFlags & 32) == 0 || reviewViewModel == null) {
                ratingGone = false;
            } else {
                ratingGone = reviewViewModel.isStarRatingUnknown();
            }
        } else {
            reviewViewModelRatingText = null;
            reviewViewModelStarRating = 0.0f;
            hiddenWithoutViewModel = false;
            ratingGone = false;
            reviewViewModelNull = false;
        }
        if ((19 & dirtyFlags) != 0) {
            // Without a view model the whole rating block is hidden
            if (reviewViewModelNull) {
                ratingGone = hiddenWithoutViewModel;
            }
            // The root is gone when there is no model or when the model reports an unknown star
            // rating, and shown otherwise.
            ViewKt.setIsGone(this.rootLayout, ratingGone);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewAdapter.setTextIfChanged(this.ratingText, reviewViewModelRatingText);
        }
        // Example: a change to property 104 sets bit 4. Since 21 & 4 is nonzero, the rating bar
        // gets the new star rating. Because 25 & 4 and 19 & 4 are zero, the text and visibility
        // stay as they were.
        if ((dirtyFlags & 21) != 0) {
            RatingBarAdapter.setRating(this.ratingBar, reviewViewModelStarRating);
        }
    }
}
