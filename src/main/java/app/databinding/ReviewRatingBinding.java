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

/**
 * Binds a ReviewViewModel to a rating bar, a rating text and the root layout's visibility. Dirty
 * bits: 1 is a new view model or all of its properties changed, 2, 4 and 8 are properties 106, 104
 * and 86, and 16 is a full rebind.
 */
public class ReviewRatingBinding extends ReviewStarRatingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until invalidateAll narrows it
     * to 16.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView ratingText;

    public ReviewRatingBinding(DataBindingComponent bindingComponent, View view) {
        // The array from mapBindings holds 3 views: 0 is the root, 1 the rating bar and 2 the
        // text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ReviewRatingBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Reserves one observed slot. Slot 0 is filled by setViewModel and read back in
        // onFieldChange.
        super(bindingComponent, view, 1, (AppCompatRatingBar) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        this.ratingText = (AppCompatTextView) objArr[2];
        this.ratingText.setTag((Object) null);
        this.ratingBar.setTag((Object) null);
        setRootTag(view);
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
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModel((ReviewViewModel) obj, i2);
    }

    /**
     * Property id 0 means every property changed, so it sets bit 1 like a new view model. Unlisted
     * ids return false and trigger no rebind.
     */
    public final boolean onChangeViewModel(ReviewViewModel reviewViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 106) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i == 104) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i != 86) {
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
        // Registering slot 0 makes the model's property changes arrive in onFieldChange; a null
        // model drops the previous registration.
        updateRegistration(0, reviewViewModel);
        this.viewModel = reviewViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (127 != i) {
            return false;
        }
        setViewModel((ReviewViewModel) obj);
        return true;
    }

    @Override
    public void executeBindings() {
        boolean z;
        long j;
        String str;
        float f;
        boolean z2;
        boolean z3;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewViewModel reviewViewModel = this.viewModel;
        // Masks: 21 (16|4|1) is the star rating, 25 (16|8|1) the rating text and 19 (16|2|1) the
        // visibility. 31 is their union.
        if ((31 & j) != 0) {
            if ((21 & j) == 0 || reviewViewModel == null) {
                f = 0.0f;
            } else {
                f = reviewViewModel.getStarRating();
            }
            if ((25 & j) == 0 || reviewViewModel == null) {
                str = null;
            } else {
                str = reviewViewModel.getRatingText();
            }
            if ((19 & j) != 0) {
                // Bits 64 and 32 go into the local copy only; 32 marks a present view model, and
                // only then is isStarRatingUnknown read.
                z3 = reviewViewModel == null;
                if ((19 & j) != 0) {
                    if (z3) {
                        j |= 64;
                    } else {
                        j |= 32;
                    }
                }
                z2 = z3;
            } else {
                z2 = false;
                z3 = false;
            }
            if ((j & 32) == 0 || reviewViewModel == null) {
                z = false;
            } else {
                z = reviewViewModel.isStarRatingUnknown();
            }
        } else {
            str = null;
            f = 0.0f;
            z2 = false;
            z = false;
            z3 = false;
        }
        if ((19 & j) != 0) {
            // Without a view model the whole rating block is hidden
            if (z3) {
                z = z2;
            }
            // The layout is gone when the view model is null or its star rating is unknown.
            ViewKt.setIsGone(this.rootLayout, z);
        }
        if ((25 & j) != 0) {
            TextViewAdapter.setTextIfChanged(this.ratingText, str);
        }
        if ((j & 21) != 0) {
            RatingBarAdapter.setRating(this.ratingBar, f);
        }
    }
}
