/*
 * Binds a TwitterTweetViewModel's tweet id to the tweet container through
 * TwitterTweetBindingAdapters.loadTweet. setViewModel and a tweetId field change set dirty bits
 * and request a rebind. executeBindings takes and clears the bits under the lock, reads the id and
 * calls the adapter.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewholder.TwitterTweetBindingAdapters;
import com.elrito.android.ui.contentrendering.viewmodel.TwitterTweetViewModel;
import com.elrito.android.ui.view.LoadingIndicator;

public class TwitterTweetBindingImpl extends TwitterTweetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The loading indicator has an id but no binding tag, so mapBindings stores it at slot 2;
        // slot 0 is the root and slot 1 is the tweet container.
        sViewsWithIds.put(R.id.loading_indicator, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public TwitterTweetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwitterTweetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the view model is observed, as local field 0, which matches updateRegistration(0,
        // ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (LoadingIndicator) bindings[2]
            );
        this.contentRenderingTwitterTweetContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-rebind bit and is inside the 0x7 mask, so the first pass calls
                // loadTweet even before a view model is set.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TwitterTweetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TwitterTweetViewModel ViewModel) {
        // Moves observation to the new view model; with null, nothing is observed and the next
        // pass reads tweetId as 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TwitterTweetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TwitterTweetViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.tweetId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a change made while bindings run sets fresh bits and gets
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TwitterTweetViewModel ViewModel = mViewModel;
        // Stays 0L when no view model is set, and that 0 is still passed to loadTweet.
        long viewModelTweetId = 0L;

        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.tweetId
                    viewModelTweetId = ViewModel.getTweetId();
                }
        }
        // 0x7 covers all three bits, so any of them, including setting the same view model again,
        // calls loadTweet once more.
        if ((dirtyFlags & 0x7L) != 0) {
            TwitterTweetBindingAdapters.loadTweet(this.contentRenderingTwitterTweetContainer, viewModelTweetId);
        }
    }
    // bit 0: viewModel, bit 1: tweetId, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
