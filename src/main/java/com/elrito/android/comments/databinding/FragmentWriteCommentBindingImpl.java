/*
 * Binds a write-comment screen's view model to a message field, a submit button and a loading
 * indicator, and routes user actions back into that view model. The bitmask mDirtyFlags is shared
 * under synchronized(this). setViewModel and onFieldChange set bits in it, invalidateAll sets the
 * full-rebind bit, and executeBindings snapshots and clears the bits, then updates only the views
 * whose inputs changed. Typed text flows back through commentMessageandroidTextAttrChanged into
 * setMessage, and both the editor enter action and the button click end in submit on the view
 * model. The constructor finishes with invalidateAll so that the first pass applies every binding.
 */
package com.elrito.android.comments.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.comments.BR;
import com.elrito.android.comments.R;
import com.elrito.android.comments.generated.callback.Function0;
import com.elrito.android.comments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

/**
 * Implementing both callback listener interfaces lets mCallback4 and mCallback5 forward into the
 * _internalCallback methods here.
 */
public class FragmentWriteCommentBindingImpl extends FragmentWriteCommentBinding implements OnClickListener.Listener, Function0.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no binding expression but still need a field to their slots in the
     * bindings array, matching indexes 4, 5 and 6 cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_close, 5);
        sViewsWithIds.put(R.id.button_border, 6);
    }
    /**
     * Root layout, taken from slot 0 of the bindings array.
     */
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback5;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> mCallback4;

    public FragmentWriteCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indexes 0 to 6: the root, three bound views and the three ids
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentWriteCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; only local field 0, the
        // view model, is used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views in the layout.
        this.commentMessage.setTag(null);
        this.commentsSubmitComment.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 identify the click and editor callbacks; both handlers call submit,
        // so neither inspects the id.
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 4 (0x10) alone is enough: every mask in
                // executeBindings includes it, e.g. 0x10 & 0x13 is nonzero, so all values are
                // recomputed and every view is set.
                mDirtyFlags = 0x10L;
        }
        // Defers the work; views change only when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.comments.WriteCommentFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.elrito.android.comments.WriteCommentFragment.ViewModel ViewModel) {
        // Moves observation to the new view model in slot 0; its property changes then arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is part of every view-model mask (0x19, 0x15, 0x13), so replacing the view
            // model refreshes all dependent views, but not the listeners, which need flag 4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elrito.android.comments.WriteCommentFragment.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elrito.android.comments.WriteCommentFragment.ViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so the whole view model is marked dirty; an
        // unknown field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.waitingForRemoteData) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.authenticated) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock so that a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelMessage = null;
        boolean viewmodelWaitingForRemoteDataInverse = false;
        com.elrito.android.comments.WriteCommentFragment.ViewModel viewModel = mViewModel;
        java.lang.String viewmodelWaitingForRemoteDataBooleanFalseViewmodelSignInCommentsCommentsCommentsPostViewmodelSignInCommentsCommentsCommentsSignInToPost = null;
        boolean viewmodelWaitingForRemoteData = false;
        boolean viewmodelAuthenticatedViewmodelIsAuthenticated = false;

        // 0x1f covers flags 0 to 4; when none of them is set, no view-model value needs reading.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: the view model, its authenticated property, or a full
            // rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    // With no view model, authenticated stays false and the button shows the
                    // sign-in text.
                    if (viewModel != null) {
                        // read viewModel.authenticated
                        viewmodelAuthenticatedViewmodelIsAuthenticated = viewModel.isAuthenticated();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelAuthenticatedViewmodelIsAuthenticated) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.authenticated ? @string/comments_write_post : @string/comments_write_sign_in_to_post
                    viewmodelWaitingForRemoteDataBooleanFalseViewmodelSignInCommentsCommentsCommentsPostViewmodelSignInCommentsCommentsCommentsSignInToPost = ((viewmodelAuthenticatedViewmodelIsAuthenticated) ? (commentsSubmitComment.getResources().getString(R.string.comments_write_post)) : (commentsSubmitComment.getResources().getString(R.string.comments_write_sign_in_to_post)));
            }
            // 0x15 is flags 0, 2 and 4: the view model, message, or a full rebind.
            if ((dirtyFlags & 0x15L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.message
                        viewmodelMessage = viewModel.getMessage();
                    }
            }
            // 0x13 is flags 0, 1 and 4: the view model, waitingForRemoteData, or a full rebind.
            if ((dirtyFlags & 0x13L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.waitingForRemoteData
                        viewmodelWaitingForRemoteData = viewModel.getWaitingForRemoteData();
                    }


                    // read !viewModel.waitingForRemoteData
                    viewmodelWaitingForRemoteDataInverse = !viewmodelWaitingForRemoteData;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // When waitingForRemoteData is true, the message field is disabled, the submit button
            // hidden and the loading indicator shown; when it is false each flips. With no view
            // model the field is enabled and the indicator hidden.
            this.commentMessage.setEnabled(viewmodelWaitingForRemoteDataInverse);
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsInvisible(this.commentsSubmitComment, viewmodelWaitingForRemoteData);
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsInvisible(this.loadingIndicator, viewmodelWaitingForRemoteDataInverse);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.commentMessage, viewmodelMessage);
        }
        // Only a full rebind attaches the listeners and the gradient, since none of them depends
        // on view-model values; setViewModel alone does not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            com.elrito.android.ui.extensions.android.widget.EditTextKt.onEditorEnterAction(this.commentMessage, (mCallback4));
            // Registers the inverse listener so that each text change in the field writes back
            // through setMessage.
            TextViewBindingAdapter.setTextWatcher(this.commentMessage, null, null, null, commentMessageandroidTextAttrChanged);
            this.commentsSubmitComment.setOnClickListener(mCallback5);
            com.elrito.android.ui.extensions.TextViewKt.setTextGradientColors(this.commentsSubmitComment, this.commentsSubmitComment.getResources().getIntArray(R.array.commentsSolidDarkGradient));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The text comes from the authenticated choice computed above, so it refreshes on
            // flags 0, 3 or 4.
            TextViewBindingAdapter.setText(this.commentsSubmitComment, viewmodelWaitingForRemoteDataBooleanFalseViewmodelSignInCommentsCommentsCommentsPostViewmodelSignInCommentsCommentsCommentsSignInToPost);
        }
    }
    // Listener Stub Implementations
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // The field is read once into a local so that the null check and the submit call see the
        // same object; with no view model the enter action does nothing.
        com.elrito.android.comments.WriteCommentFragment.ViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click on the submit button has the same effect as the editor enter action.
        com.elrito.android.comments.WriteCommentFragment.ViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener commentMessageandroidTextAttrChanged = new InverseBindingListener() {
        // Fired by the text watcher registered in executeBindings; it reads the field's current
        // text and stores it as the view model's message.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = com.elrito.android.ui.extensions.android.widget.EditTextKt.getText(FragmentWriteCommentBindingImpl.this.commentMessage);
            com.elrito.android.comments.WriteCommentFragment.ViewModel ViewModel = mViewModel;
            // localize variables for thread safety
            boolean ViewModelJavaLangObjectNull = false;



            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            // With no view model, the typed text is not stored anywhere.
            if (ViewModelJavaLangObjectNull) {




                ViewModel.setMessage(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.waitingForRemoteData
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): viewModel.authenticated
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): viewModel.authenticated ? @string/comments_write_post : @string/comments_write_sign_in_to_post
        flag 6 (0x40L): viewModel.authenticated ? @string/comments_write_post : @string/comments_write_sign_in_to_post
    flag mapping end*/
}
