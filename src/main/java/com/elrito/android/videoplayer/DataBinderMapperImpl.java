/*
 * Maps the ten video-player layouts to their generated binding classes, and maps binding-resource
 * ids to property names. A request comes in with an R.layout id. The layoutIndexes table turns it
 * into a local index from 1 to 10. getDataBinder switches on that index and checks the root view's
 * tag string before it constructs the binding. LayoutIdLookup runs the other way, from a tag
 * string to an R.layout id. collectDependencies returns the two further mappers this module
 * depends on, base adapters first and then the ui module's mapper.
 */
package com.elrito.android.videoplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import app.videoplayer.databinding.ErrorOverlayBindingImpl;
import app.videoplayer.databinding.FullscreenPlaybackBindingImpl;
import app.videoplayer.databinding.PlayPauseBindingImpl;
import app.videoplayer.databinding.PlayerViewBindingImpl;
import app.videoplayer.databinding.PlaybackAdOverlayBindingImpl;
import app.videoplayer.databinding.PlaybackContentOverlayBindingImpl;
import app.videoplayer.databinding.TapToPlayBindingImpl;
import app.videoplayer.databinding.VideoPlayerBinding;
import app.videoplayer.databinding.VideoPlayerUnmuteBinding;
import app.videoplayer.databinding.VideoPlayerViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYVIDEO = 1;

  private static final int LAYOUT_VIDEOPLAYERBASICMEDIACONTROLS = 2;

  private static final int LAYOUT_VIDEOPLAYERERROROVERLAY = 3;

  private static final int LAYOUT_VIDEOPLAYERFULLSCREENPLAYBACK = 4;

  private static final int LAYOUT_VIDEOPLAYERMEDIACONTROLS = 5;

  private static final int LAYOUT_VIDEOPLAYERPLAYBACKADOVERLAY = 6;

  private static final int LAYOUT_VIDEOPLAYERPLAYBACKCONTENTOVERLAY = 7;

  private static final int LAYOUT_VIDEOPLAYERTAPTOPLAY = 8;

  private static final int LAYOUT_VIDEOPLAYERTAPTOUNMUTE = 9;

  private static final int LAYOUT_VIDEOPLAYERVIEW = 10;

  /**
   * Keys are R.layout ids and values are the local indices above. Adding a layout needs an entry
   * here, a constant, a switch case, and a matching tag in LayoutIdLookup.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(10);

  static {
    layoutIndexes.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    layoutIndexes.put(R.layout.video_player_basic_media_controls, LAYOUT_VIDEOPLAYERBASICMEDIACONTROLS);
    layoutIndexes.put(R.layout.video_player_error_overlay, LAYOUT_VIDEOPLAYERERROROVERLAY);
    layoutIndexes.put(R.layout.video_player_fullscreen_playback, LAYOUT_VIDEOPLAYERFULLSCREENPLAYBACK);
    layoutIndexes.put(R.layout.video_player_media_controls, LAYOUT_VIDEOPLAYERMEDIACONTROLS);
    layoutIndexes.put(R.layout.video_player_playback_ad_overlay, LAYOUT_VIDEOPLAYERPLAYBACKADOVERLAY);
    layoutIndexes.put(R.layout.video_player_playback_content_overlay, LAYOUT_VIDEOPLAYERPLAYBACKCONTENTOVERLAY);
    layoutIndexes.put(R.layout.video_player_tap_to_play, LAYOUT_VIDEOPLAYERTAPTOPLAY);
    layoutIndexes.put(R.layout.video_player_tap_to_unmute, LAYOUT_VIDEOPLAYERTAPTOUNMUTE);
    layoutIndexes.put(R.layout.video_player_view, LAYOUT_VIDEOPLAYERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, which skips the tag check and the switch and reaches the
    // null return at the end.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so a known layout whose root view has no tag fails
      // with RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.video_player_tap_to_play gives index 8. The view's tag must then equal
      // "layout/video_player_tap_to_play_0", or an IllegalArgumentException quoting the received
      // tag is thrown.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYVIDEO: {
          // Binding classes are fixed per case and do not follow the layout name. For example,
          // activity_video yields a PlayerViewBindingImpl.
          if("layout/activity_video_0".equals(tag)) {
            return new PlayerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERBASICMEDIACONTROLS: {
          if("layout/video_player_basic_media_controls_0".equals(tag)) {
            return new PlayPauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_basic_media_controls is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERERROROVERLAY: {
          if("layout/video_player_error_overlay_0".equals(tag)) {
            return new ErrorOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_error_overlay is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERFULLSCREENPLAYBACK: {
          if("layout/video_player_fullscreen_playback_0".equals(tag)) {
            return new FullscreenPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_fullscreen_playback is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERMEDIACONTROLS: {
          if("layout/video_player_media_controls_0".equals(tag)) {
            // video_player_media_controls yields a VideoPlayerBinding. Callers that cast the
            // result must expect this class.
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_media_controls is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERPLAYBACKADOVERLAY: {
          if("layout/video_player_playback_ad_overlay_0".equals(tag)) {
            return new PlaybackAdOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_playback_ad_overlay is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERPLAYBACKCONTENTOVERLAY: {
          if("layout/video_player_playback_content_overlay_0".equals(tag)) {
            return new PlaybackContentOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_playback_content_overlay is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERTAPTOPLAY: {
          if("layout/video_player_tap_to_play_0".equals(tag)) {
            return new TapToPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_tap_to_play is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERTAPTOUNMUTE: {
          if("layout/video_player_tap_to_unmute_0".equals(tag)) {
            // video_player_tap_to_unmute yields a VideoPlayerUnmuteBinding. Only the tag with the
            // "_0" suffix is accepted, as in every case here.
            return new VideoPlayerUnmuteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_tap_to_unmute is invalid. Received: " + tag);
        }
        case LAYOUT_VIDEOPLAYERVIEW: {
          if("layout/video_player_view_0".equals(tag)) {
            return new VideoPlayerViewDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIndexes, since every switch case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant. A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout a missing tag throws; otherwise
      // every path here ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test, so a tag missing from the map gives 0
    // instead of a NullPointerException.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside 0 to 19.
    return BrIdNameLookup.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elrito.android.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Tag strings to R.layout ids. The keys must match, character for character, the tag strings
   * that getDataBinder compares against.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(10);

    static {
      layoutIdsByTag.put("layout/activity_video_0", R.layout.activity_video);
      layoutIdsByTag.put("layout/video_player_basic_media_controls_0", R.layout.video_player_basic_media_controls);
      layoutIdsByTag.put("layout/video_player_error_overlay_0", R.layout.video_player_error_overlay);
      layoutIdsByTag.put("layout/video_player_fullscreen_playback_0", R.layout.video_player_fullscreen_playback);
      layoutIdsByTag.put("layout/video_player_media_controls_0", R.layout.video_player_media_controls);
      layoutIdsByTag.put("layout/video_player_playback_ad_overlay_0", R.layout.video_player_playback_ad_overlay);
      layoutIdsByTag.put("layout/video_player_playback_content_overlay_0", R.layout.video_player_playback_content_overlay);
      layoutIdsByTag.put("layout/video_player_tap_to_play_0", R.layout.video_player_tap_to_play);
      layoutIdsByTag.put("layout/video_player_tap_to_unmute_0", R.layout.video_player_tap_to_unmute);
      layoutIdsByTag.put("layout/video_player_view_0", R.layout.video_player_view);
    }
  }

  public static class BrIdNameLookup {
    /**
     * Id 0 is "_all". Ids 1 to 19 follow the property names in alphabetical order, so inserting a
     * name shifts every id after it.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(20);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "bufferValue");
      brIdNames.put(2, "durationText");
      brIdNames.put(3, "durationValue");
      brIdNames.put(4, "errorMessage");
      brIdNames.put(5, "fullScreen");
      brIdNames.put(6, "fullScreenButtonImage");
      brIdNames.put(7, "fullScreenButtonVisible");
      brIdNames.put(8, "hasAdClickThrough");
      brIdNames.put(9, "imageUrl");
      brIdNames.put(10, "mediaControlsHandler");
      brIdNames.put(11, "playPauseButtonImage");
      brIdNames.put(12, "playPauseButtonVisible");
      brIdNames.put(13, "progressText");
      brIdNames.put(14, "progressValue");
      brIdNames.put(15, "seekBarChangeListener");
      brIdNames.put(16, "seekBarEnabled");
      brIdNames.put(17, "seekBarVisible");
      brIdNames.put(18, "title");
      brIdNames.put(19, "viewModel");
    }
  }
}
