/*
 * Binds one nullable Boolean loading flag to a comments button layout. While loading, the count
 * text is hidden, the loading indicator is shown and the icon wrapper is dimmed; otherwise the
 * reverse applies. setIsLoading stores the value, sets bit 0x1 in mDirtyFlags and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * object's lock, then applies only the view updates whose bits were set.
 */
package com.elrito.android.comments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.comments.BR;
import com.elrito.android.comments.R;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.android.ui.view.LoadingIndicator;

import androidx.databinding.DataBindingComponent;

public class CommentsButtonBindingImpl extends CommentsButtonBinding
{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Root layout of the button, taken from slot 0 of the mapped views.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bits of pending work: 0x1 means the loading flag changed and 0x2 means a full rebind. The
     * constructor's invalidateAll replaces the initial value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CommentsButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps six views into slots 0 to 5. With no id table, the views are found through their
        // binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    public CommentsButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no observable object is watched, so onFieldChange
        // has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (LoadingIndicator) bindings[4]
        );
        // Clears the tags that mapBindings used to locate each view.
        this.commentsCount.setTag(null);
        this.commentsIconBubble.setTag(null);
        this.commentsIconBubbleWrapper.setTag(null);
        this.commentsTitle.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so visibility, alpha and gradients are applied once before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.isLoading. A value for that id that is not a Boolean fails the
        // cast.
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        // Only stores the value; the views change when the requested rebind runs executeBindings.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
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
            // Copies and clears the bits in one locked step, so a setter running during the
            // binding sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoadingBoxed = mIsLoading;
        boolean isLoading = false;
        boolean notLoading = false;
        float iconAlpha = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null flag unboxes to false, so an unset flag shows the count at full icon opacity.
            // For example, setIsLoading(true) sets bit 0x1, and this pass hides the count, shows
            // the indicator and gives alpha 0.25.
            isLoading = ViewDataBinding.safeUnbox(isLoadingBoxed);
            if((dirtyFlags & 0x3L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // dim the bubble icon while loading
            iconAlpha = ((isLoading) ? (0.25f) : (1.0f));
            notLoading = !isLoading;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewKt.setIsVisible(this.commentsCount, notLoading);
            ViewKt.setIsVisible(this.loadingIndicator, isLoading);
            // View.setAlpha exists from API 11, so older builds keep the wrapper's layout alpha.
            if (getBuildSdkInt() >= 11) {
                this.commentsIconBubbleWrapper.setAlpha(iconAlpha);
            }
        }
        // 0x2 is only set by invalidateAll, so the gradients are applied on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewKt.setTextGradientColors(this.commentsCount, this.commentsCount.getResources().getIntArray(R.array.commentsButtonColorGradient));
            TextViewKt.setTextGradientColors(this.commentsIconBubble, this.commentsIconBubble.getResources().getIntArray(R.array.commentsButtonColorGradient));
            TextViewKt.setTextGradientColors(this.commentsTitle, this.commentsTitle.getResources().getIntArray(R.array.commentsButtonColorGradient));
        }
    }
}
