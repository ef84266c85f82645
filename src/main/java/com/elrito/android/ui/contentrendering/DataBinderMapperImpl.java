/*
 * Turns a layout resource id and its inflated root view into the matching binding object for this
 * package's content-rendering layouts, and answers two reverse lookups: layout tag to layout id,
 * and binding property id to property name. A static SparseIntArray first narrows each R.layout id
 * to a small local number from 1 to 45. getDataBinder switches on that number, checks the root
 * view's tag string, and constructs that layout's binding class. getLayoutId and
 * convertBrIdToString read the two nested static tables instead. All tables are filled in static
 * initializers when the class loads and are only read afterwards, while collectDependencies names
 * two further mappers for ids this one does not know.
 */
package com.elrito.android.ui.contentrendering;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.databinding.BlockQuoteBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.CnetListicleBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.CodesnippetBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.ContentIntroAddonBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.ContentIntroBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.EmptyBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.GalleryBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.GalleryItemBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.GeekboxChartBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.GeekboxChartItemBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.Heading1BindingImpl;
import com.elrito.android.ui.contentrendering.databinding.Heading2BindingImpl;
import com.elrito.android.ui.contentrendering.databinding.Heading3BindingImpl;
import com.elrito.android.ui.contentrendering.databinding.Heading4BindingImpl;
import com.elrito.android.ui.contentrendering.databinding.Heading5BindingImpl;
import com.elrito.android.ui.contentrendering.databinding.Heading6BindingImpl;
import com.elrito.android.ui.contentrendering.databinding.IframeBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.ImageBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.LeadButtonBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.LivestreamBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.OrderedListBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.OrderedListItemBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.ParagraphBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.PerfChartBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.PerfChartLegendItemBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.PerfChartProductRatingBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.PerfChartProductTitleBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.PodcastBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.PullQuoteBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.ReviewBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.ReviewRatingBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.ReviewShortcodeBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.ReviewStarRatingBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.ReviewSubratingRowBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.ReviewSummaryBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.ReviewSummaryRowBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.TemplateImageBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoIframeBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoNativeBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.TwitterTweetBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.UnorderedListBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.UnorderedListItemBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.VerticalSpaceBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.VideoBindingImpl;
import com.elrito.android.ui.contentrendering.databinding.YoutubeVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An id this mapper does not know gives null from both getDataBinder overloads and 0 from
 * getLayoutId, without an exception, so a caller can tell "not one of these layouts" apart from a
 * broken view. A known layout whose root view has a missing or wrong tag does throw. The
 * unchecked-warning suppression covers the whole class.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 45 with no gaps or repeats. 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not a local
   * layout". Adding a layout takes four changes kept in step: a new unused positive number here, a
   * put in the static block below, a switch case in getDataBinder, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_BLOCKQUOTE = 1;

  private static final int LAYOUT_CNETLISTICLE = 2;

  private static final int LAYOUT_CODESNIPPET = 3;

  private static final int LAYOUT_CONTENTINTRO = 4;

  private static final int LAYOUT_CONTENTINTROADDON = 5;

  /**
   * The empty layout is handled like any other: it has its own number, its own binding class and
   * its own required tag, layout/empty_0, on its root view.
   */
  private static final int LAYOUT_EMPTY = 6;

  private static final int LAYOUT_GALLERY = 7;

  private static final int LAYOUT_GALLERYITEM = 8;

  private static final int LAYOUT_GEEKBOXCHART = 9;

  private static final int LAYOUT_GEEKBOXCHARTITEM = 10;

  /**
   * The six heading layouts take consecutive numbers 11 to 16, but nothing computes one from
   * another. Each has its own table entry, switch case, tag and binding class, so renumbering one
   * does not shift the rest.
   */
  private static final int LAYOUT_HEADING1 = 11;

  private static final int LAYOUT_HEADING2 = 12;

  private static final int LAYOUT_HEADING3 = 13;

  private static final int LAYOUT_HEADING4 = 14;

  private static final int LAYOUT_HEADING5 = 15;

  private static final int LAYOUT_HEADING6 = 16;

  private static final int LAYOUT_IFRAME = 17;

  /**
   * Separate from LAYOUT_TEMPLATEIMAGE below; the two image layouts differ in tag and binding
   * class, and neither accepts the other's views.
   */
  private static final int LAYOUT_IMAGE = 18;

  private static final int LAYOUT_LEADBUTTON = 19;

  private static final int LAYOUT_LIVESTREAM = 20;

  private static final int LAYOUT_ORDEREDLIST = 21;

  private static final int LAYOUT_ORDEREDLISTITEM = 22;

  private static final int LAYOUT_PARAGRAPH = 23;

  private static final int LAYOUT_PERFCHART = 24;

  private static final int LAYOUT_PERFCHARTLEGENDITEM = 25;

  private static final int LAYOUT_PERFCHARTPRODUCTRATING = 26;

  private static final int LAYOUT_PERFCHARTPRODUCTTITLE = 27;

  private static final int LAYOUT_PODCAST = 28;

  private static final int LAYOUT_PULLQUOTE = 29;

  /**
   * The review group spans 30 to 36. Each number is a separate layout with its own case, not an
   * offset from LAYOUT_REVIEW.
   */
  private static final int LAYOUT_REVIEW = 30;

  private static final int LAYOUT_REVIEWRATING = 31;

  private static final int LAYOUT_REVIEWSHORTCODE = 32;

  private static final int LAYOUT_REVIEWSTARRATING = 33;

  private static final int LAYOUT_REVIEWSUBRATINGROW = 34;

  private static final int LAYOUT_REVIEWSUMMARY = 35;

  private static final int LAYOUT_REVIEWSUMMARYROW = 36;

  private static final int LAYOUT_TEMPLATEIMAGE = 37;

  private static final int LAYOUT_TEMPLATEYOUTUBEVIDEOIFRAME = 38;

  private static final int LAYOUT_TEMPLATEYOUTUBEVIDEONATIVE = 39;

  private static final int LAYOUT_TWITTERTWEET = 40;

  private static final int LAYOUT_UNORDEREDLIST = 41;

  private static final int LAYOUT_UNORDEREDLISTITEM = 42;

  private static final int LAYOUT_VERTICALSPACE = 43;

  private static final int LAYOUT_VIDEO = 44;

  /**
   * The highest number, 45, equals the count of layouts. It also matches the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_YOUTUBEVIDEO = 45;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. Because the lookup
   * returns 0 for absent keys, a layoutId from another module needs no separate containment check.
   * The capacity of 45 fits every entry, so the static block adds without growing the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Filled once at class load and only read afterwards. Each R.layout id is put once. A repeated
    // key would overwrite the earlier local number, and that layout's switch case could then never
    // be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_quote, LAYOUT_BLOCKQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cnet_listicle, LAYOUT_CNETLISTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.codesnippet, LAYOUT_CODESNIPPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_intro, LAYOUT_CONTENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_intro_addon, LAYOUT_CONTENTINTROADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty, LAYOUT_EMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery, LAYOUT_GALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item, LAYOUT_GALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.geekbox_chart, LAYOUT_GEEKBOXCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.geekbox_chart_item, LAYOUT_GEEKBOXCHARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading1, LAYOUT_HEADING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading2, LAYOUT_HEADING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading3, LAYOUT_HEADING3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading4, LAYOUT_HEADING4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading5, LAYOUT_HEADING5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading6, LAYOUT_HEADING6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iframe, LAYOUT_IFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image, LAYOUT_IMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_button, LAYOUT_LEADBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livestream, LAYOUT_LIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ordered_list, LAYOUT_ORDEREDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ordered_list_item, LAYOUT_ORDEREDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paragraph, LAYOUT_PARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.perf_chart, LAYOUT_PERFCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.perf_chart_legend_item, LAYOUT_PERFCHARTLEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.perf_chart_product_rating, LAYOUT_PERFCHARTPRODUCTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.perf_chart_product_title, LAYOUT_PERFCHARTPRODUCTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.podcast, LAYOUT_PODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pull_quote, LAYOUT_PULLQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review, LAYOUT_REVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_rating, LAYOUT_REVIEWRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_shortcode, LAYOUT_REVIEWSHORTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_star_rating, LAYOUT_REVIEWSTARRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_subrating_row, LAYOUT_REVIEWSUBRATINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_summary, LAYOUT_REVIEWSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_summary_row, LAYOUT_REVIEWSUMMARYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_image, LAYOUT_TEMPLATEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_youtube_video_iframe, LAYOUT_TEMPLATEYOUTUBEVIDEOIFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_youtube_video_native, LAYOUT_TEMPLATEYOUTUBEVIDEONATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twitter_tweet, LAYOUT_TWITTERTWEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unordered_list, LAYOUT_UNORDEREDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unordered_list_item, LAYOUT_UNORDEREDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_space, LAYOUT_VERTICALSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video, LAYOUT_VIDEO);
    // Last put. All 45 constants are stored exactly once, so every value the lookup can return,
    // other than 0, has a switch case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youtube_video, LAYOUT_YOUTUBEVIDEO);
  }

  /**
   * Lists the mapper for the base adapters library and the mapper for the com.elrito.android.ui
   * module, so ids outside this package can still be resolved through them. A new list holding new
   * mapper objects is built on every call. Its capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elrito.android.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view in three steps. First it maps layoutId to a local number. Then it
   * requires a non-null tag on the view. Finally it matches the tag against the single string
   * expected for that layout and constructs that layout's binding. Example: R.layout.paragraph
   * maps to 23, the view's tag must equal the String layout/paragraph_0, and the result is a new
   * ParagraphBindingImpl. An id missing from the table returns null without reading the view at
   * all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Any layoutId not put in the static block, including one owned by a dependency mapper, yields
    // the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number is a local layout. A result of 0 skips the whole block and reaches
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so views of foreign layouts never
      // need a tag for this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, a null tag cannot be matched against any case. That is treated as an
        // error rather than a null result, which would look like "not mine".
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its String literal with equals against the tag. A tag of any non-String
      // type, or a string differing in even one character, fails the match and throws.
      switch(localizedLayoutId) {
        // Every case has this shape: one accepted tag, one binding class, and otherwise an
        // IllegalArgumentException naming the expected layout and quoting the tag received. No
        // case falls through, because each branch either returns or throws.
        case  LAYOUT_BLOCKQUOTE: {
          if ("layout/block_quote_0".equals(tag)) {
            return new BlockQuoteBindingImpl(bindingComponent, view);
          }
          // A view inflated from one layout but passed with another layout's id ends up here,
          // because its tag names the layout it actually came from.
          throw new IllegalArgumentException("The tag for block_quote is invalid. Received: " + tag);
        }
        case  LAYOUT_CNETLISTICLE: {
          if ("layout/cnet_listicle_0".equals(tag)) {
            return new CnetListicleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cnet_listicle is invalid. Received: " + tag);
        }
        case  LAYOUT_CODESNIPPET: {
          if ("layout/codesnippet_0".equals(tag)) {
            return new CodesnippetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for codesnippet is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTINTRO: {
          if ("layout/content_intro_0".equals(tag)) {
            return new ContentIntroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTINTROADDON: {
          if ("layout/content_intro_addon_0".equals(tag)) {
            return new ContentIntroAddonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_intro_addon is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTY: {
          if ("layout/empty_0".equals(tag)) {
            return new EmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERY: {
          if ("layout/gallery_0".equals(tag)) {
            return new GalleryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYITEM: {
          if ("layout/gallery_item_0".equals(tag)) {
            return new GalleryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GEEKBOXCHART: {
          if ("layout/geekbox_chart_0".equals(tag)) {
            return new GeekboxChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for geekbox_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_GEEKBOXCHARTITEM: {
          if ("layout/geekbox_chart_item_0".equals(tag)) {
            return new GeekboxChartItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for geekbox_chart_item is invalid. Received: " + tag);
        }
        // The six heading cases are checked separately. For example, a heading2 view passed with
        // R.layout.heading1 throws with its tag layout/heading2_0 in the message, and is not
        // rebound as heading1.
        case  LAYOUT_HEADING1: {
          if ("layout/heading1_0".equals(tag)) {
            return new Heading1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heading1 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADING2: {
          if ("layout/heading2_0".equals(tag)) {
            return new Heading2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heading2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADING3: {
          if ("layout/heading3_0".equals(tag)) {
            return new Heading3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heading3 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADING4: {
          if ("layout/heading4_0".equals(tag)) {
            return new Heading4BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heading4 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADING5: {
          if ("layout/heading5_0".equals(tag)) {
            return new Heading5BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heading5 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADING6: {
          if ("layout/heading6_0".equals(tag)) {
            return new Heading6BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for heading6 is invalid. Received: " + tag);
        }
        case  LAYOUT_IFRAME: {
          if ("layout/iframe_0".equals(tag)) {
            return new IframeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for iframe is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGE: {
          if ("layout/image_0".equals(tag)) {
            return new ImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADBUTTON: {
          if ("layout/lead_button_0".equals(tag)) {
            return new LeadButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lead_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVESTREAM: {
          if ("layout/livestream_0".equals(tag)) {
            return new LivestreamBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for livestream is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDEREDLIST: {
          if ("layout/ordered_list_0".equals(tag)) {
            return new OrderedListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ordered_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDEREDLISTITEM: {
          if ("layout/ordered_list_item_0".equals(tag)) {
            return new OrderedListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ordered_list_item is invalid. Received: " + tag);
        }
        // Same pattern traced: paragraph's number is 23, so a paragraph root tagged
        // layout/paragraph_0 returns here, and any other tag throws on the following statement.
        case  LAYOUT_PARAGRAPH: {
          if ("layout/paragraph_0".equals(tag)) {
            return new ParagraphBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for paragraph is invalid. Received: " + tag);
        }
        case  LAYOUT_PERFCHART: {
          if ("layout/perf_chart_0".equals(tag)) {
            return new PerfChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for perf_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_PERFCHARTLEGENDITEM: {
          if ("layout/perf_chart_legend_item_0".equals(tag)) {
            return new PerfChartLegendItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for perf_chart_legend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERFCHARTPRODUCTRATING: {
          if ("layout/perf_chart_product_rating_0".equals(tag)) {
            return new PerfChartProductRatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for perf_chart_product_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_PERFCHARTPRODUCTTITLE: {
          if ("layout/perf_chart_product_title_0".equals(tag)) {
            return new PerfChartProductTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for perf_chart_product_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PODCAST: {
          if ("layout/podcast_0".equals(tag)) {
            return new PodcastBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_PULLQUOTE: {
          if ("layout/pull_quote_0".equals(tag)) {
            return new PullQuoteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pull_quote is invalid. Received: " + tag);
        }
        // Each review case is independent. A tag valid for review_rating, for instance, is
        // rejected here with an IllegalArgumentException.
        case  LAYOUT_REVIEW: {
          if ("layout/review_0".equals(tag)) {
            return new ReviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for review is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWRATING: {
          if ("layout/review_rating_0".equals(tag)) {
            return new ReviewRatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for review_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWSHORTCODE: {
          if ("layout/review_shortcode_0".equals(tag)) {
            return new ReviewShortcodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for review_shortcode is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWSTARRATING: {
          if ("layout/review_star_rating_0".equals(tag)) {
            return new ReviewStarRatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for review_star_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWSUBRATINGROW: {
          if ("layout/review_subrating_row_0".equals(tag)) {
            return new ReviewSubratingRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for review_subrating_row is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWSUMMARY: {
          if ("layout/review_summary_0".equals(tag)) {
            return new ReviewSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for review_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWSUMMARYROW: {
          if ("layout/review_summary_row_0".equals(tag)) {
            return new ReviewSummaryRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for review_summary_row is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEIMAGE: {
          if ("layout/template_image_0".equals(tag)) {
            return new TemplateImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for template_image is invalid. Received: " + tag);
        }
        // The two template video layouts differ only in tag and binding class. A view tagged for
        // one of them throws if passed with the other's id.
        case  LAYOUT_TEMPLATEYOUTUBEVIDEOIFRAME: {
          if ("layout/template_youtube_video_iframe_0".equals(tag)) {
            return new TemplateYoutubeVideoIframeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for template_youtube_video_iframe is invalid. Received: " + tag);
        }
        case  LAYOUT_TEMPLATEYOUTUBEVIDEONATIVE: {
          if ("layout/template_youtube_video_native_0".equals(tag)) {
            return new TemplateYoutubeVideoNativeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for template_youtube_video_native is invalid. Received: " + tag);
        }
        case  LAYOUT_TWITTERTWEET: {
          if ("layout/twitter_tweet_0".equals(tag)) {
            return new TwitterTweetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for twitter_tweet is invalid. Received: " + tag);
        }
        case  LAYOUT_UNORDEREDLIST: {
          if ("layout/unordered_list_0".equals(tag)) {
            return new UnorderedListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unordered_list is invalid. Received: " + tag);
        }
        case  LAYOUT_UNORDEREDLISTITEM: {
          if ("layout/unordered_list_item_0".equals(tag)) {
            return new UnorderedListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unordered_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALSPACE: {
          if ("layout/vertical_space_0".equals(tag)) {
            return new VerticalSpaceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vertical_space is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEO: {
          if ("layout/video_0".equals(tag)) {
            return new VideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video is invalid. Received: " + tag);
        }
        // Last case. There is no default branch, yet none is needed: every positive value the
        // lookup can hold has a case above, so the switch always returns or throws.
        case  LAYOUT_YOUTUBEVIDEO: {
          if ("layout/youtube_video_0".equals(tag)) {
            return new YoutubeVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for youtube_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, i.e. when
    // localizedLayoutId is 0.
    return null;
  }

  /**
   * Overload for a layout whose root is an array of views. It returns null in every case: for a
   * null or empty array, for an unknown id, and for a known id whose first view carries a tag. No
   * case here builds a binding from several views, so the only outcome other than null is the
   * RuntimeException for an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so the views[0] access below never runs on a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, and 0 again means the id is not local.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining elements of the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check. Given a tag such as layout/video_0, it returns R.layout.video from
   * InnerLayoutIdLookup. A null tag, or any string not in the table, gives 0, so callers read 0 as
   * "unknown tag".
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled up front so a null tag returns 0 directly instead of being used as a map key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. Returning that Integer straight as an int would
    // throw a NullPointerException on unboxing, so the next line maps null to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id: 47 gives rating, 72 gives viewModel, and 0 gives
   * _all. An id outside 0 to 74 returns null from SparseArray.get rather than throwing, so callers
   * must allow for a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Maps binding resource ids to their property names.
  public static class InnerBrLookup {
    /**
     * Holds ids 0 to 74, which is 75 entries, so the initial capacity matches the count. Only the
     * id-to-name direction is stored; finding an id from a name would require a scan over the
     * values.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(75);

    static {
      // Id 0 is _all, which in data binding stands for every property at once rather than one
      // named field. The named properties follow in alphabetical order with ids 1 upward.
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
      // Last entry, id 74. Adding a property after it would exceed the initial capacity of 75, and
      // the SparseArray would then grow.
      sKeys.put(74, "youTubeApiServiceAvailable");
    }
  }

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder accepts, one per layout, so the two must
     * change together. A tag present in the switch but missing here makes getLayoutId return 0 for
     * that tag. Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // The fully qualified R is the same class as the unqualified R used earlier, since both live
      // in this package. A requested capacity of 45 rounds up to 64 buckets with a resize
      // threshold of 48, so these 45 puts fill the map without resizing it.
      sKeys.put("layout/block_quote_0", com.elrito.android.ui.contentrendering.R.layout.block_quote);
      sKeys.put("layout/cnet_listicle_0", com.elrito.android.ui.contentrendering.R.layout.cnet_listicle);
      sKeys.put("layout/codesnippet_0", com.elrito.android.ui.contentrendering.R.layout.codesnippet);
      sKeys.put("layout/content_intro_0", com.elrito.android.ui.contentrendering.R.layout.content_intro);
      sKeys.put("layout/content_intro_addon_0", com.elrito.android.ui.contentrendering.R.layout.content_intro_addon);
      sKeys.put("layout/empty_0", com.elrito.android.ui.contentrendering.R.layout.empty);
      sKeys.put("layout/gallery_0", com.elrito.android.ui.contentrendering.R.layout.gallery);
      sKeys.put("layout/gallery_item_0", com.elrito.android.ui.contentrendering.R.layout.gallery_item);
      sKeys.put("layout/geekbox_chart_0", com.elrito.android.ui.contentrendering.R.layout.geekbox_chart);
      sKeys.put("layout/geekbox_chart_item_0", com.elrito.android.ui.contentrendering.R.layout.geekbox_chart_item);
      sKeys.put("layout/heading1_0", com.elrito.android.ui.contentrendering.R.layout.heading1);
      sKeys.put("layout/heading2_0", com.elrito.android.ui.contentrendering.R.layout.heading2);
      sKeys.put("layout/heading3_0", com.elrito.android.ui.contentrendering.R.layout.heading3);
      sKeys.put("layout/heading4_0", com.elrito.android.ui.contentrendering.R.layout.heading4);
      sKeys.put("layout/heading5_0", com.elrito.android.ui.contentrendering.R.layout.heading5);
      sKeys.put("layout/heading6_0", com.elrito.android.ui.contentrendering.R.layout.heading6);
      sKeys.put("layout/iframe_0", com.elrito.android.ui.contentrendering.R.layout.iframe);
      sKeys.put("layout/image_0", com.elrito.android.ui.contentrendering.R.layout.image);
      sKeys.put("layout/lead_button_0", com.elrito.android.ui.contentrendering.R.layout.lead_button);
      sKeys.put("layout/livestream_0", com.elrito.android.ui.contentrendering.R.layout.livestream);
      sKeys.put("layout/ordered_list_0", com.elrito.android.ui.contentrendering.R.layout.ordered_list);
      sKeys.put("layout/ordered_list_item_0", com.elrito.android.ui.contentrendering.R.layout.ordered_list_item);
      sKeys.put("layout/paragraph_0", com.elrito.android.ui.contentrendering.R.layout.paragraph);
      sKeys.put("layout/perf_chart_0", com.elrito.android.ui.contentrendering.R.layout.perf_chart);
      sKeys.put("layout/perf_chart_legend_item_0", com.elrito.android.ui.contentrendering.R.layout.perf_chart_legend_item);
      sKeys.put("layout/perf_chart_product_rating_0", com.elrito.android.ui.contentrendering.R.layout.perf_chart_product_rating);
      sKeys.put("layout/perf_chart_product_title_0", com.elrito.android.ui.contentrendering.R.layout.perf_chart_product_title);
      sKeys.put("layout/podcast_0", com.elrito.android.ui.contentrendering.R.layout.podcast);
      sKeys.put("layout/pull_quote_0", com.elrito.android.ui.contentrendering.R.layout.pull_quote);
      sKeys.put("layout/review_0", com.elrito.android.ui.contentrendering.R.layout.review);
      sKeys.put("layout/review_rating_0", com.elrito.android.ui.contentrendering.R.layout.review_rating);
      sKeys.put("layout/review_shortcode_0", com.elrito.android.ui.contentrendering.R.layout.review_shortcode);
      sKeys.put("layout/review_star_rating_0", com.elrito.android.ui.contentrendering.R.layout.review_star_rating);
      sKeys.put("layout/review_subrating_row_0", com.elrito.android.ui.contentrendering.R.layout.review_subrating_row);
      sKeys.put("layout/review_summary_0", com.elrito.android.ui.contentrendering.R.layout.review_summary);
      sKeys.put("layout/review_summary_row_0", com.elrito.android.ui.contentrendering.R.layout.review_summary_row);
      sKeys.put("layout/template_image_0", com.elrito.android.ui.contentrendering.R.layout.template_image);
      sKeys.put("layout/template_youtube_video_iframe_0", com.elrito.android.ui.contentrendering.R.layout.template_youtube_video_iframe);
      sKeys.put("layout/template_youtube_video_native_0", com.elrito.android.ui.contentrendering.R.layout.template_youtube_video_native);
      sKeys.put("layout/twitter_tweet_0", com.elrito.android.ui.contentrendering.R.layout.twitter_tweet);
      sKeys.put("layout/unordered_list_0", com.elrito.android.ui.contentrendering.R.layout.unordered_list);
      sKeys.put("layout/unordered_list_item_0", com.elrito.android.ui.contentrendering.R.layout.unordered_list_item);
      sKeys.put("layout/vertical_space_0", com.elrito.android.ui.contentrendering.R.layout.vertical_space);
      sKeys.put("layout/video_0", com.elrito.android.ui.contentrendering.R.layout.video);
      // Last of the 45 tags. Each key corresponds to one switch case in getDataBinder, so the tag
      // strings accepted there and those resolved here cover the same layouts.
      sKeys.put("layout/youtube_video_0", com.elrito.android.ui.contentrendering.R.layout.youtube_video);
    }
  }
}
