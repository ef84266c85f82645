/*
 * Holds a view model field and the nested ImageLoadingBinding of the included video thumbnail
 * layout, which carries its own image variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel;

public abstract class YoutubeVideoBinding2 extends ViewDataBinding {
  public YoutubeVideoViewModel mViewModel;

  @NonNull
  public final ImageLoadingBinding videoThumbnail;

  public YoutubeVideoBinding2(Object bindingComponent,
      @NonNull View root_, int localFieldCount,
      @NonNull ImageLoadingBinding videoThumbnail) {
    super(bindingComponent, root_, localFieldCount);
    this.videoThumbnail = videoThumbnail;
  }
}
