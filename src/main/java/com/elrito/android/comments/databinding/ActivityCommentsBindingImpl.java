/*
 * Implements the activity comments binding by holding the views and turning the two Boolean
 * variables into view state. A bit mask records what changed: bit 1 for isThreadClosed, bit 2 for
 * isLoading and bit 4 for a full refresh. Each setter sets its bit and asks for a rebind.
 * executeBindings then reads and clears the mask under the object lock and updates only the views
 * whose inputs are dirty.
 */
package com.elrito.android.comments.databinding;

import android.content.res.Resources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrito.android.comments.BR;
import com.elrito.android.comments.R;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.android.ui.view.LoadingIndicator;

import androidx.databinding.DataBindingComponent;

public class ActivityCommentsBindingImpl extends ActivityCommentsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 4 are the views this class
     * writes to, found by their binding tags.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the first pass refreshes everything.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_back, 6);
        sViewsWithIds.put(R.id.comments_sort_spinner, 7);
        sViewsWithIds.put(R.id.comments_list, 8);
        sViewsWithIds.put(R.id.button_border, 9);
        sViewsWithIds.put(R.id.write_comment_layout, 10);
    }

    public ActivityCommentsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the highest index in sViewsWithIds is 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root swipe container, and slots 1 to 4 are the empty message, loading
        // indicator, write icon and write title.
        super(bindingComponent, root, 0, (View) bindings[9], (AppCompatTextView) bindings[1], (RecyclerView) bindings[8], (AppCompatSpinner) bindings[7], (LoadingIndicator) bindings[2], (SwipeRefreshLayout) bindings[0], (Toolbar) bindings[5], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[10], (AppCompatTextView) bindings[4]);
        // Binding tags on the mapped views are cleared once they have been found.
        this.commentEmptyMessage.setTag(null);
        this.loadingIndicator.setTag(null);
        this.swipeContainer.setTag(null);
        this.writeCommentIcon.setTag(null);
        this.writeCommentTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough: the 5 and 6 masks in executeBindings both include it, so both
            // variable branches and the icon gradient run.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a pass is pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, telling the caller this layout has no such variable.
        if (BR.isThreadClosed == variableId) {
            setIsThreadClosed((Boolean) variable);
        } else if (BR.isLoading != variableId) {
            return false;
        } else {
            setIsLoading((Boolean) variable);
        }
        return true;
    }

    @Override // com.elrito.android.comments.databinding.ActivityCommentsBinding
    public void setIsThreadClosed(@Nullable Boolean IsThreadClosed) {
        this.mIsThreadClosed = IsThreadClosed;
        synchronized (this) {
            // The lock stops a concurrent executeBindings from losing this bit between its read
            // and its reset.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.isThreadClosed);
        super.requestRebind();
    }

    @Override // com.elrito.android.comments.databinding.ActivityCommentsBinding
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        Resources resources;
        int extraFlag;
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the mask in one locked step means a setter that runs after this
            // point leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean isThreadClosed = this.mIsThreadClosed;
        Boolean isLoading = this.mIsLoading;
        String emptyMessage = null;
        String writeCommentText = null;
        int[] gradientColors = null;
        int stringRes;
        boolean threadClosed = false;
        boolean loading = false;
        if ((dirtyFlags & 5) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isThreadClosed shows the
            // thread as open.
            threadClosed = ViewDataBinding.safeUnbox(isThreadClosed);
            boolean threadOpen = !threadClosed;
            if ((dirtyFlags & 5) != 0) {
                if (threadOpen) {
                    dirtyFlags |= 16 | 64;
                    extraFlag = 256;
                } else {
                    dirtyFlags |= 8 | 32;
                    extraFlag = 128;
                }
                dirtyFlags |= (long) extraFlag;
            }
            if (threadOpen) {
                resources = this.writeCommentTitle.getResources();
                stringRes = R.string.comments_write_a_comment;
            } else {
                resources = this.writeCommentTitle.getResources();
                stringRes = R.string.comments_write_a_comment_thread_closed;
            }
            writeCommentText = resources.getString(stringRes);
            // Example: with isThreadClosed true, the title gets the closed-thread string and the
            // disabled gradient, the empty message gets the closed-thread text, and the write icon
            // is hidden.
            gradientColors = this.writeCommentTitle.getResources().getIntArray(threadOpen ? R.array.commentsSolidDarkGradient : R.array.commentsButtonDisabledColorGradient);
            if (threadOpen) {
                resources = this.commentEmptyMessage.getResources();
                stringRes = R.string.comments_no_comments_message;
            } else {
                resources = this.commentEmptyMessage.getResources();
                stringRes = R.string.comments_closed_thread_no_comments;
            }
            emptyMessage = resources.getString(stringRes);
        }
        if ((dirtyFlags & 6) != 0) {
            // A null isLoading is likewise treated as not loading.
            loading = ViewDataBinding.safeUnbox(isLoading);
        }
        // These views are touched only when bit 1 or bit 4 is set, so a change to isLoading alone
        // leaves them as they are.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.commentEmptyMessage, emptyMessage);
            ViewKt.setIsGone(this.writeCommentIcon, threadClosed);
            TextViewBindingAdapter.setText(this.writeCommentTitle, writeCommentText);
            TextViewKt.setTextGradientColors(this.writeCommentTitle, gradientColors);
        }
        if ((6 & dirtyFlags) != 0) {
            // Runs only when bit 2 or bit 4 is set.
            ViewKt.setIsVisible(this.loadingIndicator, loading);
        }
        // The icon gradient depends on no variable, so it is applied only on a full refresh.
        if ((dirtyFlags & 4) != 0) {
            TextViewKt.setTextGradientColors(this.writeCommentIcon, this.writeCommentIcon.getResources().getIntArray(R.array.commentsSolidDarkGradient));
        }
    }
}
