/*
 * Keeps the comment list item views in step with a CommentViewModel through a bit mask of dirty
 * flags. setViewModel registers the model as observed field 0, so its property changes arrive in
 * onFieldChange, which sets one bit per property, and invalidateAll sets the full-rebind bit
 * 0x400. executeBindings takes and clears the mask, reads only the properties whose bits or the
 * model bit 0x1 are set, picks resources for the deleted, liked and reply cases, and writes just
 * the affected views. Reply and like clicks come back through _internalCallbackOnClick with source
 * ids 1 and 2 and go to the model held at click time.
 */
package com.elrito.android.comments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.android.comments.BR;
import com.elrito.android.comments.R;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;

/**
 * Binds a {@link com.elrito.android.comments.CommentViewModel} to the comment list item views
 * and forwards reply and like clicks to it.
 */
public class CommentListItemBindingImpl extends CommentListItemBinding implements com.elrito.android.comments.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps views that have an id but no binding expression to their slot in the bindings array:
   * item_foreground goes to slot 12, which the constructor passes on as itemForeground.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.item_foreground, 12);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Receives the start margin chosen from whether the comment has a parent user name.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  /**
   * Made visible only when the comment has a parent user name.
   */
  @NonNull
  public final android.view.View mboundView11;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  /**
   * Uses source id 2, which routes to viewModel.like(), while mCallback2 uses source id 1 for
   * reply().
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback3;

  /**
   * Collects 13 views, slots 0 to 12, from the inflated tree before passing them to the array
   * constructor.
   */
  public CommentListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public CommentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count because only the view model is observed; each array index
    // selects one view, for example 6 for the message and 12 for the foreground.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        );
    // Clears each bound view's tag now that the view is held in a field.
    this.commentCellMessage.setTag(null);
    this.commentCellReply.setTag(null);
    this.commentCellReplyIcon.setTag(null);
    this.commentCellReplyUsername.setTag(null);
    this.commentCellTime.setTag(null);
    this.commentCellUsername.setTag(null);
    this.commentCellVoteCount.setTag(null);
    this.commentCellVoteIcon.setTag(null);
    this.commentCellVoteLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (android.view.View) bindings[11];
    this.mboundView11.setTag(null);
    // Tags the root with this binding so the binding can be found from the view later.
    setRootTag(root);
    // listeners
    mCallback2 = new com.elrito.android.comments.generated.callback.OnClickListener(this, 1);
    mCallback3 = new com.elrito.android.comments.generated.callback.OnClickListener(this, 2);
    // Replaces the all-ones initial mask with 0x400 and schedules the first pass, which also
    // attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x400 alone matches every mask that writes a view, so
        // earlier property bits add nothing.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever a property bit or the full-rebind bit is still waiting for executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.elrito.android.comments.CommentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.elrito.android.comments.CommentViewModel ViewModel) {
    // Moves the observer from the old model to the new one before storing it, so later changes to
    // the new model arrive in onFieldChange as local field 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is in every view mask except the listener mask 0x400, so a new model, or null,
      // rewrites all model-driven views without reattaching listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the view model, the only observed object.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.elrito.android.comments.CommentViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.elrito.android.comments.CommentViewModel ViewModel, int fieldId) {
    // Returning true asks the base class for a rebind. Each property sets its own bit: BR.likes
    // sets 0x200, which matches only mask 0x601, so only the vote count is rewritten.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.parentUserName) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.authorName) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.createdAt) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.deleted) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.message) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.closed) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.waitingForRemoteData) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.likedByUser) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == BR.likes) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    // A property with no mapped bit is ignored and triggers no rebind.
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the mask under the lock, so changes that arrive during binding set fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field com.elrito.android.comments.CommentViewModel.parentUserName
    java.lang.String viewModelParentUserName = null;
    // read com.elrito.android.comments.CommentViewModel.parentUserName != null
    boolean viewModelParentUserNameJavaLangObjectNull = false;
    // read com.elrito.android.comments.CommentViewModel.parentUserName == null
    boolean viewModelParentUserNameIsNull = false;
    // field com.elrito.android.comments.CommentViewModel.deleted
    boolean viewModelDeleted = false;
    // field com.elrito.android.comments.CommentViewModel viewModel
    com.elrito.android.comments.CommentViewModel viewModel = mViewModel;
    // field com.elrito.android.comments.CommentViewModel.authorName
    java.lang.String viewModelAuthorName = null;
    // field com.elrito.android.comments.CommentViewModel.likes
    java.lang.String viewModelLikes = null;
    // field com.elrito.android.comments.CommentViewModel.waitingForRemoteData
    boolean viewModelWaitingForRemoteData = false;
    // field com.elrito.android.comments.CommentViewModel.closed
    boolean viewModelClosed = false;
    // field com.elrito.android.comments.CommentViewModel.createdAt
    java.lang.CharSequence viewModelCreatedAt = null;
    // field com.elrito.android.comments.CommentViewModel.likedByUser
    boolean viewModelLikedByUser = false;
    // field com.elrito.android.comments.CommentViewModel.message
    java.lang.String viewModelMessage = null;

    java.lang.String androidResourcesGetStringCommentsCreatedAtFormatViewModelCreatedAt = null;
    float androidDimenCommentsParentAdditionalStartMargin = 0f;
    java.lang.String androidResourcesGetStringViewModelDeletedViewModelMessageCommentsDeletedMessage = null;
    java.lang.String androidResourcesGetStringViewModelLikedByUserCommentsCommentLikedIconCommentsCommentDefaultIcon = null;

    // 0x7ff covers the ten property and model bits plus 0x400; the higher bits 0x800 to 0x10000
    // are set only on the local copy to record which branch a value took.
    if ((dirtyFlags & 0x7ffL) != 0) {


        // 0x431 means model, deleted, message or full rebind, because deleted must be read again
        // whenever the message text is recomputed.
        if ((dirtyFlags & 0x431L) != 0) {

                if (viewModel != null) {
                    // read com.elrito.android.comments.CommentViewModel.deleted
                    viewModelDeleted = viewModel.isDeleted();
                }
            // Records the branch as 0x10000 for deleted and 0x8000 otherwise, and the message is
            // read only under 0x8000.
            if((dirtyFlags & 0x431L) != 0) {
                if(viewModelDeleted) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read com.elrito.android.comments.CommentViewModel.likes
                    viewModelLikes = viewModel.getLikes();
                }
        }
        if ((dirtyFlags & 0x409L) != 0) {


            if (viewModel != null) {
                // read com.elrito.android.comments.CommentViewModel.createdAt
                viewModelCreatedAt = viewModel.getCreatedAt();
            }
        }
        if ((dirtyFlags & 0x501L) != 0) {

                if (viewModel != null) {
                    // read com.elrito.android.comments.CommentViewModel.likedByUser
                    viewModelLikedByUser = viewModel.isLikedByUser();
                }
            if((dirtyFlags & 0x501L) != 0) {
                if(viewModelLikedByUser) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // With no model, parentUserName stays null, so the item is laid out as a comment without a
        // parent.
        if ((dirtyFlags & 0x403L) != 0) {

                if (viewModel != null) {
                    // read com.elrito.android.comments.CommentViewModel.parentUserName
                    viewModelParentUserName = viewModel.getParentUserName();
                }

                viewModelParentUserNameJavaLangObjectNull = (viewModelParentUserName) != (null);


                viewModelParentUserNameIsNull = (viewModelParentUserName) == (null);
            if((dirtyFlags & 0x403L) != 0) {
                if(viewModelParentUserNameIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x481L) != 0) {

                if (viewModel != null) {
                    // read com.elrito.android.comments.CommentViewModel.waitingForRemoteData
                    viewModelWaitingForRemoteData = viewModel.getWaitingForRemoteData();
                }
        }
        if ((dirtyFlags & 0x441L) != 0) {

                if (viewModel != null) {
                    // read com.elrito.android.comments.CommentViewModel.closed
                    viewModelClosed = viewModel.isClosed();
                }
        }
        if ((dirtyFlags & 0x405L) != 0) {


            if (viewModel != null) {
                // read com.elrito.android.comments.CommentViewModel.authorName
                viewModelAuthorName = viewModel.getAuthorName();
            }
        }
        // Reads the message only for a comment that is not deleted. With deleted true, 0x10000 is
        // set, getMessage is skipped and comments_deleted_message is shown.
        if ((dirtyFlags & 0x8000L) != 0) {


            if (viewModel != null) {
                // read com.elrito.android.comments.CommentViewModel.message
                viewModelMessage = viewModel.getMessage();
            }
        }

        if ((dirtyFlags & 0x431L) != 0) {



                // read viewModel.deleted ? @string/comments_deleted_message : viewModel.message
                androidResourcesGetStringViewModelDeletedViewModelMessageCommentsDeletedMessage = ((viewModelDeleted) ? (commentCellMessage.getResources().getString(R.string.comments_deleted_message)) : (viewModelMessage));
        }
        // createdAt is passed as the format argument of comments_created_at_format.
        if ((dirtyFlags & 0x409L) != 0) {



                // read @string/comments_created_at_format
                androidResourcesGetStringCommentsCreatedAtFormatViewModelCreatedAt = commentCellTime.getResources().getString(R.string.comments_created_at_format, viewModelCreatedAt);
        }
        if ((dirtyFlags & 0x501L) != 0) {



                // read viewModel.likedByUser ? @string/comments_comment_liked_icon : @string/comments_comment_default_icon
                androidResourcesGetStringViewModelLikedByUserCommentsCommentLikedIconCommentsCommentDefaultIcon = ((viewModelLikedByUser) ? (commentCellVoteIcon.getResources().getString(R.string.comments_comment_liked_icon)) : (commentCellVoteIcon.getResources().getString(R.string.comments_comment_default_icon)));
        }
        // Picks comments_parent_additional_start_margin when there is no parent user name and
        // comments_child_additional_start_margin otherwise, and mboundView1 receives the result as
        // its left margin.
        if ((dirtyFlags & 0x403L) != 0) {



                // read viewModel.parentUserName == null ? @dimen/comments_parent_additional_start_margin : @dimen/comments_child_additional_start_margin
                androidDimenCommentsParentAdditionalStartMargin = ((viewModelParentUserNameIsNull) ? (mboundView1.getResources().getDimension(R.dimen.comments_parent_additional_start_margin)) : (mboundView1.getResources().getDimension(R.dimen.comments_child_additional_start_margin)));
        }
    }
    // A null message, as with a null model that is not deleted, is passed on to setHtmlText as
    // null.
    if ((dirtyFlags & 0x431L) != 0) {

        TextViewKt.setHtmlText(this.commentCellMessage, androidResourcesGetStringViewModelDeletedViewModelMessageCommentsDeletedMessage, null, false, null);
    }
    // Closed comments lose both the reply view and the like layout.
    if ((dirtyFlags & 0x441L) != 0) {

        ViewKt.setIsGone(this.commentCellReply, viewModelClosed);
        ViewKt.setIsGone(this.commentCellVoteLayout, viewModelClosed);
    }
    // A deleted comment disables the reply view and passes deleted to setIsInvisible for the like
    // layout.
    if ((dirtyFlags & 0x411L) != 0) {

        this.commentCellReply.setEnabled(!viewModelDeleted);
        ViewKt.setIsInvisible(this.commentCellVoteLayout, viewModelDeleted);
    }
    // Only the full-rebind bit attaches listeners, so they are set on the first pass and after
    // invalidateAll, not on model changes.
    if ((dirtyFlags & 0x400L) != 0) {

        this.commentCellReply.setOnClickListener(mCallback2);
        this.commentCellVoteLayout.setOnClickListener(mCallback3);
    }
    // All five writes depend only on parentUserName, so one flag group drives the reply icon,
    // reply name, margin and mboundView11.
    if ((dirtyFlags & 0x403L) != 0) {

        ViewKt.setIsGone(this.commentCellReplyIcon, viewModelParentUserNameIsNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCellReplyUsername, viewModelParentUserName);
        ViewKt.setIsGone(this.commentCellReplyUsername, viewModelParentUserNameIsNull);
        com.elrito.android.comments.BindingAdapterKt.setLayoutLeftMargin(this.mboundView1, androidDimenCommentsParentAdditionalStartMargin);
        ViewKt.setIsVisible(this.mboundView11, viewModelParentUserNameJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x409L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCellTime, androidResourcesGetStringCommentsCreatedAtFormatViewModelCreatedAt);
    }
    if ((dirtyFlags & 0x405L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCellUsername, viewModelAuthorName);
    }
    if ((dirtyFlags & 0x601L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCellVoteCount, viewModelLikes);
    }
    if ((dirtyFlags & 0x481L) != 0) {

        // The vote icon is disabled while getWaitingForRemoteData returns true.
        this.commentCellVoteIcon.setEnabled(!viewModelWaitingForRemoteData);
    }
    // The liked state selects the icon text and also sets the activated state, so both come from
    // the same value.
    if ((dirtyFlags & 0x501L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCellVoteIcon, androidResourcesGetStringViewModelLikedByUserCommentsCommentLikedIconCommentsCommentDefaultIcon);
        com.elrito.android.comments.BindingAdapterKt.isActivated(this.commentCellVoteIcon, viewModelLikedByUser);
    }
  }
  /**
   * Reads mViewModel when the click happens, and a click with no model does nothing. Source id 1
   * comes from mCallback2 on the reply view and 2 from mCallback3 on the like layout.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.elrito.android.comments.CommentViewModel viewModel = mViewModel;



    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



                // viewModel.reply()
                viewModel.reply();
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



                // viewModel.like()
                viewModel.like();
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
