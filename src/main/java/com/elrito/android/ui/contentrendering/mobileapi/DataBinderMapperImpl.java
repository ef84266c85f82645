/*
 * Resolves binding objects for seven layouts of this module and maps between layout ids, root-view
 * tag strings and property ids. getDataBinder turns a layout resource id into a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string
 * expected for that layout before building the matching binding class. getLayoutId runs the other
 * way, from tag string to layout id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup; all tables are filled in static initializers.
 */
package com.elrito.android.ui.contentrendering.mobileapi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.mobileapi.databinding.FacebookPostBindingImpl;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.FacebookVideoBindingImpl;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.GoogleDfpBindingImpl;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.ImgurImageBindingImpl;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.InstagramImageBindingImpl;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.PlaybuzzPollBindingImpl;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.VimeoVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 7. Zero is left free because SparseIntArray.get returns 0 for an
   * absent key, and getDataBinder treats any code not above 0 as an unknown layout.
   */
  private static final int LAYOUT_FACEBOOKPOST = 1;

  private static final int LAYOUT_FACEBOOKVIDEO = 2;

  private static final int LAYOUT_GOOGLEDFP = 3;

  private static final int LAYOUT_IMGURIMAGE = 4;

  private static final int LAYOUT_INSTAGRAMIMAGE = 5;

  private static final int LAYOUT_PLAYBUZZPOLL = 6;

  private static final int LAYOUT_VIMEOVIDEO = 7;

  /**
   * Keyed by layout resource id and valued by the local codes above; the initial capacity of 7
   * matches the seven entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrito.android.ui.contentrendering.mobileapi.R.layout.facebook_post, LAYOUT_FACEBOOKPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrito.android.ui.contentrendering.mobileapi.R.layout.facebook_video, LAYOUT_FACEBOOKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrito.android.ui.contentrendering.mobileapi.R.layout.google_dfp, LAYOUT_GOOGLEDFP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrito.android.ui.contentrendering.mobileapi.R.layout.imgur_image, LAYOUT_IMGURIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrito.android.ui.contentrendering.mobileapi.R.layout.instagram_image, LAYOUT_INSTAGRAMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrito.android.ui.contentrendering.mobileapi.R.layout.playbuzz_poll, LAYOUT_PLAYBUZZPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrito.android.ui.contentrendering.mobileapi.R.layout.vimeo_video, LAYOUT_VIMEOVIDEO);
  }

  /**
   * Builds a new list on each call, with one freshly created mapper per listed module, seven in
   * all, starting with the androidx base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elrito.android.ads.DataBinderMapperImpl());
    result.add(new com.elrito.android.ads.googledfp.DataBinderMapperImpl());
    result.add(new com.elrito.android.mobileapi.DataBinderMapperImpl());
    result.add(new com.elrito.android.ui.DataBinderMapperImpl());
    result.add(new com.elrito.android.ui.contentrendering.DataBinderMapperImpl());
    result.add(new org.mobiletoolkit.android.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * For example, a layoutId of R.layout.vimeo_video yields code 7, and a root view tagged
   * "layout/vimeo_video_0" then produces a VimeoVideoBindingImpl. A layout missing from the table
   * falls through to null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error rather than a miss, so the caller
      // gets a RuntimeException instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed: the lookup can only yield codes 1 to 7, each has a case, and
      // every case either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FACEBOOKPOST: {
          // equals is called on the literal, so a tag that is not a String fails the match. The
          // "_0" suffix must match exactly, and any mismatch throws IllegalArgumentException
          // naming the tag received.
          if("layout/facebook_post_0".equals(tag)) {
            return new FacebookPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for facebook_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FACEBOOKVIDEO: {
          if("layout/facebook_video_0".equals(tag)) {
            return new FacebookVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for facebook_video is invalid. Received: " + tag);
        }
        case  LAYOUT_GOOGLEDFP: {
          if("layout/google_dfp_0".equals(tag)) {
            return new GoogleDfpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for google_dfp is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGURIMAGE: {
          if("layout/imgur_image_0".equals(tag)) {
            return new ImgurImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for imgur_image is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTAGRAMIMAGE: {
          if("layout/instagram_image_0".equals(tag)) {
            return new InstagramImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instagram_image is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBUZZPOLL: {
          if("layout/playbuzz_poll_0".equals(tag)) {
            return new PlaybuzzPollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playbuzz_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_VIMEOVIDEO: {
          if("layout/vimeo_video_0".equals(tag)) {
            return new VimeoVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vimeo_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles layouts given as several root views. A null or empty array returns null before any
   * lookup; for a known layout only the first view's tag is checked, and a null tag throws
   * RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a known layout with a tagged first view reaches this return, so this overload yields
    // null unless it throws.
    return null;
  }

  /**
   * Runs the tag check in reverse: "layout/google_dfp_0" gives R.layout.google_dfp, while a null
   * or unlisted tag gives 0, the same value the code uses for no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing the null Integer of a missing entry
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an absent key, so any id outside 0 to 74 gives null; for
   * example, 66 gives "title".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds 75 entries keyed 0 to 74 in alphabetical order of name, a numbering of its own that
   * differs from BR after author.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(75);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "author");
      sKeys.put(2, "authorName");
      sKeys.put(3, "bad");
      sKeys.put(4, "bottomLine");
      sKeys.put(5, "caption");
      sKeys.put(6, "chartData");
      sKeys.put(7, "chartName");
      sKeys.put(8, "chartTests");
      sKeys.put(9, "collapseBottomMargin");
      sKeys.put(10, "collapseTopMargin");
      sKeys.put(11, "color");
      sKeys.put(12, "column");
      sKeys.put(13, "contentInteractionHandler");
      sKeys.put(14, "controlsEnabled");
      sKeys.put(15, "credit");
      sKeys.put(16, "description");
      sKeys.put(17, "editorsChoice");
      sKeys.put(18, "editorsChoiceDate");
      sKeys.put(19, "explanation");
      sKeys.put(20, "galleryImagesCount");
      sKeys.put(21, "good");
      sKeys.put(22, "height");
      sKeys.put(23, "html");
      sKeys.put(24, "id");
      sKeys.put(25, "imageCaption");
      sKeys.put(26, "imageCredit");
      sKeys.put(27, "imageHeight");
      sKeys.put(28, "imageUrl");
      sKeys.put(29, "imageWidth");
      sKeys.put(30, "leadButtonViewModel");
      sKeys.put(31, "linkHandler");
      sKeys.put(32, "linkMovementMethod");
      sKeys.put(33, "linkTitle");
      sKeys.put(34, "linkUrl");
      sKeys.put(35, "listItems");
      sKeys.put(36, "maxRating");
      sKeys.put(37, "name");
      sKeys.put(38, "offerMerchant");
      sKeys.put(39, "offerPrice");
      sKeys.put(40, "offerUrl");
      sKeys.put(41, "ordinalText");
      sKeys.put(42, "playPauseButtonImage");
      sKeys.put(43, "productName");
      sKeys.put(44, "products");
      sKeys.put(45, "progressTime");
      sKeys.put(46, "quote");
      sKeys.put(47, "rating");
      sKeys.put(48, "ratingBarColor");
      sKeys.put(49, "ratingString");
      sKeys.put(50, "ratingText");
      sKeys.put(51, "ratingTypeface");
      sKeys.put(52, "ratingUnknown");
      sKeys.put(53, "ratings");
      sKeys.put(54, "row");
      sKeys.put(55, "seekBarMaxProgress");
      sKeys.put(56, "seekBarProgress");
      sKeys.put(57, "sequenceText");
      sKeys.put(58, "slug");
      sKeys.put(59, "starRating");
      sKeys.put(60, "starRatingText");
      sKeys.put(61, "starRatingUnknown");
      sKeys.put(62, "subRatings");
      sKeys.put(63, "summaryUnknown");
      sKeys.put(64, "superlative");
      sKeys.put(65, "text");
      sKeys.put(66, "title");
      sKeys.put(67, "tweetId");
      sKeys.put(68, "typeface");
      sKeys.put(69, "url");
      sKeys.put(70, "videoDuration");
      sKeys.put(71, "videoId");
      sKeys.put(72, "viewModel");
      sKeys.put(73, "width");
      sKeys.put(74, "youTubeApiServiceAvailable");
    }
  }

  /**
   * Holds the same seven tag strings that getDataBinder compares against, so a new layout needs
   * its tag in both places to resolve in both directions.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/facebook_post_0", com.elrito.android.ui.contentrendering.mobileapi.R.layout.facebook_post);
      sKeys.put("layout/facebook_video_0", com.elrito.android.ui.contentrendering.mobileapi.R.layout.facebook_video);
      sKeys.put("layout/google_dfp_0", com.elrito.android.ui.contentrendering.mobileapi.R.layout.google_dfp);
      sKeys.put("layout/imgur_image_0", com.elrito.android.ui.contentrendering.mobileapi.R.layout.imgur_image);
      sKeys.put("layout/instagram_image_0", com.elrito.android.ui.contentrendering.mobileapi.R.layout.instagram_image);
      sKeys.put("layout/playbuzz_poll_0", com.elrito.android.ui.contentrendering.mobileapi.R.layout.playbuzz_poll);
      sKeys.put("layout/vimeo_video_0", com.elrito.android.ui.contentrendering.mobileapi.R.layout.vimeo_video);
    }
  }
}
