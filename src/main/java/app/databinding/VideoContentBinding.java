/*
 * Shows a caption under the video player; the caption's visibility and HTML text come from the
 * view model's image caption, rendered with the current link movement method. The bits are 0x1 for
 * a replaced view model, 0x2 for the link method, 0x4 for a caption change inside the view model
 * and 0x8 for a full pass. executeBindings recomputes visibility for 0x1, 0x4 or 0x8 and the text
 * for any bit. The view model is observed through local field slot 0, so its property changes come
 * back through onFieldChange and onVideoViewModelChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.android.videoplayer.VideoPlayerView;
import com.elrito.cnet.R;
import com.elrito.cnet.contentrendering.viewmodel.VideoViewModel;

public class VideoContentBinding extends VideoContentBaseBinding {
  public static final IncludedLayouts includedLayouts = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.video_player_view, 2);
  }

  public final ConstraintLayout rootView;

  public long dirtyFlags = -1l;

  public VideoContentBinding(@NonNull DataBindingComponent root, @NonNull View view) {
    this(root, view, mapBindings(root, view, 3, includedLayouts, sViewsWithIds));
  }

  public VideoContentBinding(DataBindingComponent root, View view, Object[] bindings) {
    // The 1 reserves one observed field slot, which updateRegistration(0, ...) uses for the view
    // model.
    super(root, view, 1
        , (AppCompatTextView) bindings[1]
        , (VideoPlayerView) bindings[2]
    );
    this.captionText.setTag(null);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 56 routes to the link method and 127 to the view model; a value of another type throws
    // ClassCastException at the cast.
    if (56 == variableId) {
      setLinkMovementMethod((LinkHandlingExtension.LinkMovementMethod) variable);
    } else if (127 == variableId) {
      setVideoViewModel((VideoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVideoViewModel(@Nullable VideoViewModel videoViewModel) {
    // Registering before storing moves observation from the old view model to the new one; passing
    // null stops observing the old one.
    updateRegistration(0, videoViewModel);
    this.videoViewModel = videoViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  public void setLinkMovementMethod(@Nullable LinkHandlingExtension.LinkMovementMethod linkMovementMethod) {
    this.linkMovementMethod = linkMovementMethod;
    synchronized (this) {
      dirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    // Only slot 0 exists, so every other slot reports no change.
    switch (localFieldId) {
      case 0: {
        return onVideoViewModelChanged((VideoViewModel) object, fieldId);
      }
    }
    return false;
  }

  public final boolean onVideoViewModelChanged(VideoViewModel videoViewModel, int fieldId) {
    // 0 means all properties changed; 48 is the image caption property
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1l;
      }
      return true;
    } else if (fieldId == 48) {
      synchronized (this) {
        // A caption change sets only 0x4, which both the 0xd and 0xf masks in executeBindings
        // include.
        dirtyFlags |= 0x4l;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock lets a change that arrives during this pass schedule
      // the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LinkHandlingExtension.LinkMovementMethod linkMovementMethod = this.linkMovementMethod;
    VideoViewModel videoViewModel = this.videoViewModel;
    boolean videoViewModelImageCaptionNull = false;
    java.lang.String videoViewModelImageCaption = null;
    // 0xf covers every bit, so the caption is read on every pass; a null view model leaves it
    // null.
    if ((dirtyFlags & 0xfl) != 0) {
      if (videoViewModel != null) {
        videoViewModelImageCaption = videoViewModel.getImageCaption();
      }
      // The null test runs only for 0xd, the bits other than 0x2, because only then is the
      // visibility applied below. Example: flags 0x1 with a null view model give a null caption,
      // so the caption view is set gone.
      if ((dirtyFlags & 0xdl) != 0 && videoViewModelImageCaption == null) {
        videoViewModelImageCaptionNull = true;
      }
    }
    if ((dirtyFlags & 0xdl) != 0) {
      ViewKt.setIsGone(this.captionText, videoViewModelImageCaptionNull);
    }
    if ((dirtyFlags & 0xfl) != 0) {
      // Reads the underline setting from resources on every text pass; the text is set even when
      // the caption is null and the view is gone.
      TextViewKt.setHtmlText(this.captionText, videoViewModelImageCaption, linkMovementMethod,
          this.captionText.getResources().getBoolean(R.bool.content_rendering_underline_links),
          null);
    }
  }
}
