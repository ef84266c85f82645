/*
 * Resolves data-binding requests for this module's layouts, turning a layout resource ID plus its
 * inflated root view into a matching binding object. A resource ID is first translated through
 * layoutIdToCode into a dense code from 1 to 100. getDataBinder then picks one of two switch
 * methods by which half the code falls in, and the chosen case checks the root view's tag string
 * before constructing the binding. getLayoutId maps a tag back to a resource ID through
 * InnerLayoutIdLookup, and convertBrIdToString maps a variable id to its name through
 * InnerBrLookup. collectDependencies returns fresh mapper instances for the other packages listed,
 * and every table is a static field filled by a static initializer when the class loads.
 */
package com.elrito.cnet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. The three lookup tables are static and
 * shared by every instance, so an instance carries no state of its own and any number of them
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds a dense code for each layout resource ID, from 1 through 100. SparseIntArray.get returns
   * 0 for a missing key, so code 0 stays free to mean the layout is not one of this module's. Each
   * code must have a matching case in createBindingFirstHalf (1 to 50) or createBindingSecondHalf
   * (51 to 100). A code above 100 would give half 2 in getDataBinder and be answered with null.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(100);

  static {
    // Codes are consecutive and follow the alphabetical order of the layout names. The array is
    // sized at 100, the number of entries put here.
    layoutIdToCode.put(R.layout.activity_about, 1);
    layoutIdToCode.put(R.layout.activity_authentication, 2);
    layoutIdToCode.put(R.layout.activity_best_list, 3);
    layoutIdToCode.put(R.layout.activity_deep_link, 4);
    layoutIdToCode.put(R.layout.activity_main, 5);
    layoutIdToCode.put(R.layout.activity_newsletters_settings, 6);
    layoutIdToCode.put(R.layout.activity_notification_settings, 7);
    layoutIdToCode.put(R.layout.activity_onboarding, 8);
    layoutIdToCode.put(R.layout.activity_paged_content, 9);
    layoutIdToCode.put(R.layout.activity_profile_select, 10);
    layoutIdToCode.put(R.layout.activity_profile_settings, 11);
    layoutIdToCode.put(R.layout.activity_search, 12);
    layoutIdToCode.put(R.layout.activity_select_option, 13);
    layoutIdToCode.put(R.layout.activity_settings, 14);
    layoutIdToCode.put(R.layout.activity_single_content, 15);
    layoutIdToCode.put(R.layout.activity_splash, 16);
    layoutIdToCode.put(R.layout.activity_universal_list, 17);
    layoutIdToCode.put(R.layout.authentication_combined_sign_in_button_fragment, 18);
    layoutIdToCode.put(R.layout.authentication_email_sign_in_fragment, 19);
    layoutIdToCode.put(R.layout.authentication_email_sign_up_fragment, 20);
    layoutIdToCode.put(R.layout.authentication_forgot_password_fragment, 21);
    layoutIdToCode.put(R.layout.authentication_join_or_sign_in_fragment, 22);
    layoutIdToCode.put(R.layout.authentication_sign_in_buttons_fragment, 23);
    layoutIdToCode.put(R.layout.content_details_fragment, 24);
    layoutIdToCode.put(R.layout.content_page_fragment, 25);
    layoutIdToCode.put(R.layout.content_rendering_cnet_listicle, 26);
    layoutIdToCode.put(R.layout.content_rendering_content_intro, 27);
    layoutIdToCode.put(R.layout.content_rendering_content_intro_addon, 28);
    layoutIdToCode.put(R.layout.content_rendering_disclosure, 29);
    layoutIdToCode.put(R.layout.content_rendering_gallery, 30);
    layoutIdToCode.put(R.layout.content_rendering_gallery_item, 31);
    layoutIdToCode.put(R.layout.content_rendering_image, 32);
    layoutIdToCode.put(R.layout.content_rendering_lead_button, 33);
    layoutIdToCode.put(R.layout.content_rendering_perf_chart, 34);
    layoutIdToCode.put(R.layout.content_rendering_perf_chart_product_rating, 35);
    layoutIdToCode.put(R.layout.content_rendering_pull_quote, 36);
    layoutIdToCode.put(R.layout.content_rendering_review, 37);
    layoutIdToCode.put(R.layout.content_rendering_review_rating, 38);
    layoutIdToCode.put(R.layout.content_rendering_review_shortcode, 39);
    layoutIdToCode.put(R.layout.content_rendering_review_star_rating, 40);
    layoutIdToCode.put(R.layout.content_rendering_review_subrating_row, 41);
    layoutIdToCode.put(R.layout.content_rendering_review_summary, 42);
    layoutIdToCode.put(R.layout.content_rendering_review_summary_row, 43);
    layoutIdToCode.put(R.layout.content_rendering_share_button, 44);
    layoutIdToCode.put(R.layout.content_rendering_sticky_bottom_button, 45);
    layoutIdToCode.put(R.layout.content_rendering_template_image, 46);
    layoutIdToCode.put(R.layout.content_rendering_template_youtube_video_native, 47);
    layoutIdToCode.put(R.layout.content_rendering_video, 48);
    layoutIdToCode.put(R.layout.content_rendering_youtube_video, 49);
    // Code 50 is the last one handled by createBindingFirstHalf, since (50 - 1) / 50 is 0.
    layoutIdToCode.put(R.layout.deals_list_item, 50);
    // Code 51 is the first one handled by createBindingSecondHalf, since (51 - 1) / 50 is 1.
    layoutIdToCode.put(R.layout.deals_list_top_item, 51);
    layoutIdToCode.put(R.layout.deals_loading_list_item, 52);
    layoutIdToCode.put(R.layout.deals_main, 53);
    layoutIdToCode.put(R.layout.dialog_fragment_debug_settings, 54);
    layoutIdToCode.put(R.layout.dynamic_image_view, 55);
    layoutIdToCode.put(R.layout.featured_main, 56);
    layoutIdToCode.put(R.layout.featured_page, 57);
    layoutIdToCode.put(R.layout.news_filters_fragment, 58);
    layoutIdToCode.put(R.layout.news_filters_onboarding, 59);
    layoutIdToCode.put(R.layout.news_list_item, 60);
    layoutIdToCode.put(R.layout.news_list_top_item, 61);
    layoutIdToCode.put(R.layout.news_main, 62);
    layoutIdToCode.put(R.layout.onboarding_intro_page, 63);
    layoutIdToCode.put(R.layout.onboarding_select_interests_fragment, 64);
    layoutIdToCode.put(R.layout.onboarding_text_blurb_page, 65);
    layoutIdToCode.put(R.layout.products_best_list_item, 66);
    layoutIdToCode.put(R.layout.products_best_list_top_item, 67);
    layoutIdToCode.put(R.layout.products_category_list_item, 68);
    layoutIdToCode.put(R.layout.products_main, 69);
    layoutIdToCode.put(R.layout.profile_bookmarks_fragment, 70);
    layoutIdToCode.put(R.layout.profile_interests_fragment, 71);
    layoutIdToCode.put(R.layout.profile_main, 72);
    layoutIdToCode.put(R.layout.profile_settings_city_fragment, 73);
    layoutIdToCode.put(R.layout.profile_settings_email_fragment, 74);
    layoutIdToCode.put(R.layout.profile_settings_name_fragment, 75);
    layoutIdToCode.put(R.layout.profile_settings_password_fragment, 76);
    layoutIdToCode.put(R.layout.profile_settings_username_fragment, 77);
    layoutIdToCode.put(R.layout.related_list_item, 78);
    layoutIdToCode.put(R.layout.related_list_title, 79);
    layoutIdToCode.put(R.layout.search_list_item, 80);
    layoutIdToCode.put(R.layout.settings_item_action, 81);
    layoutIdToCode.put(R.layout.settings_item_checkbox, 82);
    layoutIdToCode.put(R.layout.settings_item_danger_action, 83);
    layoutIdToCode.put(R.layout.settings_item_section, 84);
    layoutIdToCode.put(R.layout.settings_item_spacing, 85);
    layoutIdToCode.put(R.layout.settings_item_switch, 86);
    layoutIdToCode.put(R.layout.settings_item_text, 87);
    layoutIdToCode.put(R.layout.template_best_list_thread_button, 88);
    layoutIdToCode.put(R.layout.template_list_item_thumbnail, 89);
    layoutIdToCode.put(R.layout.template_news_filter_item, 90);
    layoutIdToCode.put(R.layout.template_notification_settings_section, 91);
    layoutIdToCode.put(R.layout.template_notification_settings_switch, 92);
    layoutIdToCode.put(R.layout.template_profile_bookmarks_description_item, 93);
    layoutIdToCode.put(R.layout.template_profile_bookmarks_list_item, 94);
    layoutIdToCode.put(R.layout.template_profile_interest_item, 95);
    layoutIdToCode.put(R.layout.template_profile_interestests_description_item, 96);
    layoutIdToCode.put(R.layout.template_profile_interestests_recommended_item, 97);
    layoutIdToCode.put(R.layout.template_tab_item, 98);
    layoutIdToCode.put(R.layout.template_tech_interest_item, 99);
    // Code 100 is the highest, and (100 - 1) / 50 is still 1. A layout given code 101 would also
    // need a new branch in getDataBinder and a new switch method, because half 2 is not handled
    // there.
    layoutIdToCode.put(R.layout.universal_list_item, 100);
  }

  /**
   * Called with a layout resource ID and the root view inflated from that layout. Returns null
   * when the ID is not in layoutIdToCode. For a known ID it either returns a new binding or
   * throws, because for codes 1 to 100 the switch methods never fall back to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An ID missing from the table comes back as 0, the default of SparseIntArray.get, which the
    // next test rejects.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Every code in the table is positive, so this test separates this module's layouts from any
    // other resource ID.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name in the form layout/<name>_0, and the switch
      // methods compare it with the tag expected for the code.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException, before
      // either switch method runs. Without this check a null tag would still fail, but later and
      // as an IllegalArgumentException, since a literal never equals null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Codes 1-50 and 51-100 are handled by separate methods
      int half = (localizedLayoutId - 1) / 50;
      // Worked values: code 1 gives (1 - 1) / 50 = 0 and code 50 gives 49 / 50 = 0, so both go to
      // the first half. Code 51 gives 50 / 50 = 1 and code 100 gives 99 / 50 = 1, so both go to
      // the second half.
      if(half == 0) {
        return createBindingFirstHalf(component, view, localizedLayoutId, tag);
      }
      // For codes 1 to 100, integer division yields only 0 or 1, so this is the last branch a
      // known code reaches.
      if(half == 1) {
        return createBindingSecondHalf(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layout IDs not in layoutIdToCode, and for any code whose half is neither 0 nor
    // 1.
    return null;
  }

  /**
   * Builds the binding for codes 1 to 50. It is public and final, so it can be called directly. A
   * direct caller must pass a code taken from layoutIdToCode and the root view's tag, because no
   * lookup or null check is repeated here. A null or non-String tag never equals a literal and
   * ends in IllegalArgumentException.
   */
  public final ViewDataBinding createBindingFirstHalf(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case ends in return or throw, so no case falls through into the next. Without the
    // throw, a mismatched tag would run the following case's check and fail with the wrong layout
    // name in its message.
    switch(localizedLayoutId) {
      case  1:
      // The literal sits on the left of equals, so any tag object, including null or a non-String,
      // is compared without a NullPointerException or a cast.
      if("layout/activity_about_0".equals(tag)) {
        // Each binding class takes the component, which may be null, and the root view.
        // Constructing the binding is the only work a case does once the tag matches.
        return new app.databinding.AboutBinding(component, view);
      }
      // The exception message names the expected layout and appends the tag actually found, so a
      // mismatch shows both sides.
      throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      case  2:
      if("layout/activity_authentication_0".equals(tag)) {
        return new app.databinding.AuthenticationToolbarBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      case  3:
      if("layout/activity_best_list_0".equals(tag)) {
        // Binding classes come from several packages, here app.fenmetra rather than
        // app.databinding. Each one is written fully qualified instead of imported.
        return new app.fenmetra.BestListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_best_list is invalid. Received: " + tag);
      case  4:
      if("layout/activity_deep_link_0".equals(tag)) {
        return new app.databinding.LoadingIndicatorBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_deep_link is invalid. Received: " + tag);
      case  5:
      if("layout/activity_main_0".equals(tag)) {
        // The classes built for codes 5, 9, 12, 17 and 98 come from app.home.
        return new app.home.ViewPagerTabsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case  6:
      if("layout/activity_newsletters_settings_0".equals(tag)) {
        return new app.databinding.ContentListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_newsletters_settings is invalid. Received: " + tag);
      case  7:
      if("layout/activity_notification_settings_0".equals(tag)) {
        // This is app.databinding.ToolbarListBindingImpl, which is a different class from
        // app.home.ToolbarListBindingImpl used for code 17. Only the package tells the two apart.
        return new app.databinding.ToolbarListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
      case  8:
      if("layout/activity_onboarding_0".equals(tag)) {
        return new app.databinding.OnboardBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      case  9:
      if("layout/activity_paged_content_0".equals(tag)) {
        return new app.home.FragmentContainerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_paged_content is invalid. Received: " + tag);
      case  10:
      if("layout/activity_profile_select_0".equals(tag)) {
        return new app.databinding.ToolbarBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_profile_select is invalid. Received: " + tag);
      case  11:
      if("layout/activity_profile_settings_0".equals(tag)) {
        return new app.databinding.ProfileSettingsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_profile_settings is invalid. Received: " + tag);
      case  12:
      if("layout/activity_search_0".equals(tag)) {
        return new app.home.SearchResultsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      case  13:
      if("layout/activity_select_option_0".equals(tag)) {
        return new app.databinding.SelectOptionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_select_option is invalid. Received: " + tag);
      case  14:
      if("layout/activity_settings_0".equals(tag)) {
        return new app.databinding.ToolbarListBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      case  15:
      if("layout/activity_single_content_0".equals(tag)) {
        return new app.databinding.DetailsFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_single_content is invalid. Received: " + tag);
      case  16:
      if("layout/activity_splash_0".equals(tag)) {
        return new app.databinding.AdContainerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      case  17:
      if("layout/activity_universal_list_0".equals(tag)) {
        // Same simple name as the class for code 7, but from app.home. Both constructors take the
        // same arguments, so swapping the two package names would still compile while building the
        // other binding.
        return new app.home.ToolbarListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_universal_list is invalid. Received: " + tag);
      case  18:
      if("layout/authentication_combined_sign_in_button_fragment_0".equals(tag)) {
        return new app.databinding.AuthenticationSignInButtonsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for authentication_combined_sign_in_button_fragment is invalid. Received: " + tag);
      case  19:
      if("layout/authentication_email_sign_in_fragment_0".equals(tag)) {
        return new app.databinding.SignInBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for authentication_email_sign_in_fragment is invalid. Received: " + tag);
      case  20:
      if("layout/authentication_email_sign_up_fragment_0".equals(tag)) {
        return new app.databinding.SignUpFormBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for authentication_email_sign_up_fragment is invalid. Received: " + tag);
      case  21:
      if("layout/authentication_forgot_password_fragment_0".equals(tag)) {
        return new app.databinding.ForgotPasswordBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for authentication_forgot_password_fragment is invalid. Received: " + tag);
      case  22:
      if("layout/authentication_join_or_sign_in_fragment_0".equals(tag)) {
        return new app.databinding.AuthenticationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for authentication_join_or_sign_in_fragment is invalid. Received: " + tag);
      case  23:
      if("layout/authentication_sign_in_buttons_fragment_0".equals(tag)) {
        return new app.databinding.AuthenticationButtonsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for authentication_sign_in_buttons_fragment is invalid. Received: " + tag);
      case  24:
      if("layout/content_details_fragment_0".equals(tag)) {
        return new app.content2.ContentDetailsFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for content_details_fragment is invalid. Received: " + tag);
      case  25:
      if("layout/content_page_fragment_0".equals(tag)) {
        return new app.databinding.ContentPageBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for content_page_fragment is invalid. Received: " + tag);
      case  26:
      if("layout/content_rendering_cnet_listicle_0".equals(tag)) {
        return new app.databinding.ContentRenderingListicleBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_cnet_listicle is invalid. Received: " + tag);
      case  27:
      if("layout/content_rendering_content_intro_0".equals(tag)) {
        return new app.databinding.ContentIntroBindingImpl2(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_content_intro is invalid. Received: " + tag);
      case  28:
      if("layout/content_rendering_content_intro_addon_0".equals(tag)) {
        return new app.databinding.ContentIntroAddonBindingImpl2(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_content_intro_addon is invalid. Received: " + tag);
      case  29:
      if("layout/content_rendering_disclosure_0".equals(tag)) {
        return new app.databinding.ContentRenderingDisclosureBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_disclosure is invalid. Received: " + tag);
      case  30:
      if("layout/content_rendering_gallery_0".equals(tag)) {
        return new app.databinding.GalleryItemBindingImpl2(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_gallery is invalid. Received: " + tag);
      case  31:
      if("layout/content_rendering_gallery_item_0".equals(tag)) {
        // Codes 30 and 31 build two distinct classes, GalleryItemBindingImpl2 and
        // GalleryItemBindingImpl3, so each of the two gallery layouts keeps its own binding.
        return new app.databinding.GalleryItemBindingImpl3(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_gallery_item is invalid. Received: " + tag);
      case  32:
      if("layout/content_rendering_image_0".equals(tag)) {
        return new app.databinding.ContentImageBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_image is invalid. Received: " + tag);
      case  33:
      if("layout/content_rendering_lead_button_0".equals(tag)) {
        return new app.databinding.LeadButtonBindingImpl2(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_lead_button is invalid. Received: " + tag);
      case  34:
      if("layout/content_rendering_perf_chart_0".equals(tag)) {
        return new app.databinding.PerfChartBinding3(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_perf_chart is invalid. Received: " + tag);
      case  35:
      if("layout/content_rendering_perf_chart_product_rating_0".equals(tag)) {
        return new app.databinding.ProductRatingBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_perf_chart_product_rating is invalid. Received: " + tag);
      case  36:
      if("layout/content_rendering_pull_quote_0".equals(tag)) {
        return new app.databinding.PullQuoteBindingImpl2(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_pull_quote is invalid. Received: " + tag);
      case  37:
      if("layout/content_rendering_review_0".equals(tag)) {
        return new app.databinding.ContentRenderingReviewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_review is invalid. Received: " + tag);
      case  38:
      if("layout/content_rendering_review_rating_0".equals(tag)) {
        return new app.databinding.ContentRenderingReviewRatingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_review_rating is invalid. Received: " + tag);
      case  39:
      if("layout/content_rendering_review_shortcode_0".equals(tag)) {
        return new app.databinding.ContentRenderingShortcodeBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_review_shortcode is invalid. Received: " + tag);
      case  40:
      if("layout/content_rendering_review_star_rating_0".equals(tag)) {
        return new app.databinding.ReviewRatingBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_review_star_rating is invalid. Received: " + tag);
      case  41:
      if("layout/content_rendering_review_subrating_row_0".equals(tag)) {
        return new app.databinding.ReviewSubRatingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_review_subrating_row is invalid. Received: " + tag);
      case  42:
      if("layout/content_rendering_review_summary_0".equals(tag)) {
        return new app.databinding.ReviewBindingImpl2(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_review_summary is invalid. Received: " + tag);
      case  43:
      if("layout/content_rendering_review_summary_row_0".equals(tag)) {
        return new app.databinding.ShareButtonBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_review_summary_row is invalid. Received: " + tag);
      case  44:
      if("layout/content_rendering_share_button_0".equals(tag)) {
        return new app.databinding.ShareButtonBindingImpl2(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_share_button is invalid. Received: " + tag);
      case  45:
      if("layout/content_rendering_sticky_bottom_button_0".equals(tag)) {
        return new app.databinding.ContentLeadBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_sticky_bottom_button is invalid. Received: " + tag);
      case  46:
      if("layout/content_rendering_template_image_0".equals(tag)) {
        return new app.databinding.DynamicImageBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_template_image is invalid. Received: " + tag);
      case  47:
      if("layout/content_rendering_template_youtube_video_native_0".equals(tag)) {
        return new app.databinding.YoutubeVideoBinding3(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_template_youtube_video_native is invalid. Received: " + tag);
      case  48:
      if("layout/content_rendering_video_0".equals(tag)) {
        return new app.databinding.VideoContentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_video is invalid. Received: " + tag);
      case  49:
      if("layout/content_rendering_youtube_video_0".equals(tag)) {
        return new app.databinding.YoutubeVideoBindingImpl2(component, view);
      }
      throw new IllegalArgumentException("The tag for content_rendering_youtube_video is invalid. Received: " + tag);
      case  50:
      if("layout/deals_list_item_0".equals(tag)) {
        // Last case of the first half. Code 51 and above are handled in createBindingSecondHalf.
        return new app.databinding.DealsListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for deals_list_item is invalid. Received: " + tag);
    }
    // Reached only for a code outside 1 to 50, which getDataBinder never routes here.
    return null;
  }

  /**
   * Builds the binding for codes 51 to 100. It follows the same tag rules and the same
   * return-or-throw shape as createBindingFirstHalf, and the split keeps each switch at 50 cases.
   */
  public final ViewDataBinding createBindingSecondHalf(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Codes 1 to 50 have no case here. Passed in directly, they reach the final return null
    // instead of an exception.
    switch(localizedLayoutId) {
      // First case of the second half. getDataBinder routes code 51 here because (51 - 1) / 50 is
      // 1.
      case  51:
      if("layout/deals_list_top_item_0".equals(tag)) {
        return new app.databinding.HeroItemBindingImpl(component, view);
      }
      // IllegalArgumentException is unchecked, so a tag mismatch propagates out of getDataBinder
      // to its caller without any declaration.
      throw new IllegalArgumentException("The tag for deals_list_top_item is invalid. Received: " + tag);
      case  52:
      if("layout/deals_loading_list_item_0".equals(tag)) {
        return new app.databinding.ContentRenderingLoadingBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for deals_loading_list_item is invalid. Received: " + tag);
      case  53:
      if("layout/deals_main_0".equals(tag)) {
        return new app.databinding.DealsFeaturedBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for deals_main is invalid. Received: " + tag);
      case  54:
      if("layout/dialog_fragment_debug_settings_0".equals(tag)) {
        return new app.databinding.DialogFragmentDebugSettingsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_fragment_debug_settings is invalid. Received: " + tag);
      case  55:
      if("layout/dynamic_image_view_0".equals(tag)) {
        return new app.databinding.DynamicImageViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dynamic_image_view is invalid. Received: " + tag);
      case  56:
      if("layout/featured_main_0".equals(tag)) {
        // The featured layouts, codes 56 and 57, use classes from app.featured.
        return new app.featured.FeaturedMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for featured_main is invalid. Received: " + tag);
      case  57:
      if("layout/featured_page_0".equals(tag)) {
        return new app.featured.FeaturedPageBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for featured_page is invalid. Received: " + tag);
      case  58:
      if("layout/news_filters_fragment_0".equals(tag)) {
        return new app.databinding.AngleFilterBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for news_filters_fragment is invalid. Received: " + tag);
      case  59:
      if("layout/news_filters_onboarding_0".equals(tag)) {
        return new app.databinding.NewsFiltersOnboardingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for news_filters_onboarding is invalid. Received: " + tag);
      case  60:
      if("layout/news_list_item_0".equals(tag)) {
        // The news layouts, codes 60 to 62, use classes from app.ui.news.
        return new app.ui.news.NewsListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
      case  61:
      if("layout/news_list_top_item_0".equals(tag)) {
        return new app.ui.news.NewsListTopItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for news_list_top_item is invalid. Received: " + tag);
      case  62:
      if("layout/news_main_0".equals(tag)) {
        return new app.ui.news.NewsMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for news_main is invalid. Received: " + tag);
      case  63:
      if("layout/onboarding_intro_page_0".equals(tag)) {
        return new app.databinding.OnboardingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for onboarding_intro_page is invalid. Received: " + tag);
      case  64:
      if("layout/onboarding_select_interests_fragment_0".equals(tag)) {
        return new app.databinding.SignUpInterestsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for onboarding_select_interests_fragment is invalid. Received: " + tag);
      case  65:
      if("layout/onboarding_text_blurb_page_0".equals(tag)) {
        return new app.databinding.IconTitleBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for onboarding_text_blurb_page is invalid. Received: " + tag);
      case  66:
      if("layout/products_best_list_item_0".equals(tag)) {
        // Codes 3, 66 to 69 and 88 construct classes from app.fenmetra.
        return new app.fenmetra.BestProductItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for products_best_list_item is invalid. Received: " + tag);
      case  67:
      if("layout/products_best_list_top_item_0".equals(tag)) {
        return new app.fenmetra.TopThreadItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for products_best_list_top_item is invalid. Received: " + tag);
      case  68:
      if("layout/products_category_list_item_0".equals(tag)) {
        return new app.fenmetra.ProductCategoryListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for products_category_list_item is invalid. Received: " + tag);
      case  69:
      if("layout/products_main_0".equals(tag)) {
        return new app.fenmetra.ProductsMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for products_main is invalid. Received: " + tag);
      case  70:
      if("layout/profile_bookmarks_fragment_0".equals(tag)) {
        return new app.databinding.ProfileBookmarksBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for profile_bookmarks_fragment is invalid. Received: " + tag);
      case  71:
      if("layout/profile_interests_fragment_0".equals(tag)) {
        return new app.databinding.ProfileInterestsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for profile_interests_fragment is invalid. Received: " + tag);
      case  72:
      if("layout/profile_main_0".equals(tag)) {
        return new app.databinding.ProfileMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for profile_main is invalid. Received: " + tag);
      case  73:
      if("layout/profile_settings_city_fragment_0".equals(tag)) {
        return new app.databinding.LoginFormBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for profile_settings_city_fragment is invalid. Received: " + tag);
      case  74:
      if("layout/profile_settings_email_fragment_0".equals(tag)) {
        return new app.databinding.AuthenticationFormBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for profile_settings_email_fragment is invalid. Received: " + tag);
      case  75:
      if("layout/profile_settings_name_fragment_0".equals(tag)) {
        return new app.databinding.AuthFormBinding3(component, view);
      }
      throw new IllegalArgumentException("The tag for profile_settings_name_fragment is invalid. Received: " + tag);
      case  76:
      if("layout/profile_settings_password_fragment_0".equals(tag)) {
        return new app.databinding.ProfileSettingsPasswordFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for profile_settings_password_fragment is invalid. Received: " + tag);
      case  77:
      if("layout/profile_settings_username_fragment_0".equals(tag)) {
        return new app.databinding.AuthFormBinding4(component, view);
      }
      throw new IllegalArgumentException("The tag for profile_settings_username_fragment is invalid. Received: " + tag);
      case  78:
      if("layout/related_list_item_0".equals(tag)) {
        return new app.databinding.RelatedListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for related_list_item is invalid. Received: " + tag);
      case  79:
      if("layout/related_list_title_0".equals(tag)) {
        return new app.databinding.RelatedListTitleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for related_list_title is invalid. Received: " + tag);
      case  80:
      if("layout/search_list_item_0".equals(tag)) {
        // Code 80 is the only case that builds a class from app.search.
        return new app.search.SearchListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for search_list_item is invalid. Received: " + tag);
      case  81:
      if("layout/settings_item_action_0".equals(tag)) {
        // Codes 81 to 83 and 87 build classes in app.settings, while codes 84 to 86 use
        // app.databinding.
        return new app.settings.SettingsActionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for settings_item_action is invalid. Received: " + tag);
      case  82:
      if("layout/settings_item_checkbox_0".equals(tag)) {
        return new app.settings.SettingsCheckableItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for settings_item_checkbox is invalid. Received: " + tag);
      case  83:
      if("layout/settings_item_danger_action_0".equals(tag)) {
        return new app.settings.SettingsDangerActionBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for settings_item_danger_action is invalid. Received: " + tag);
      case  84:
      if("layout/settings_item_section_0".equals(tag)) {
        // SettingsSectionBindingImpl is also built for code 91, so a change to that class affects
        // both layouts.
        return new app.databinding.SettingsSectionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for settings_item_section is invalid. Received: " + tag);
      case  85:
      if("layout/settings_item_spacing_0".equals(tag)) {
        return new app.databinding.PlaceholderViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for settings_item_spacing is invalid. Received: " + tag);
      case  86:
      if("layout/settings_item_switch_0".equals(tag)) {
        return new app.databinding.ToggleSwitchBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for settings_item_switch is invalid. Received: " + tag);
      case  87:
      if("layout/settings_item_text_0".equals(tag)) {
        return new app.settings.SettingsTextItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for settings_item_text is invalid. Received: " + tag);
      case  88:
      if("layout/template_best_list_thread_button_0".equals(tag)) {
        return new app.fenmetra.ThreadToggleBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for template_best_list_thread_button is invalid. Received: " + tag);
      case  89:
      if("layout/template_list_item_thumbnail_0".equals(tag)) {
        return new app.databinding.ImageLoadingBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for template_list_item_thumbnail is invalid. Received: " + tag);
      case  90:
      if("layout/template_news_filter_item_0".equals(tag)) {
        return new app.databinding.NewsFilterItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for template_news_filter_item is invalid. Received: " + tag);
      case  91:
      if("layout/template_notification_settings_section_0".equals(tag)) {
        // Same class as code 84. The two layouts differ here only in the tag this case checks.
        return new app.databinding.SettingsSectionBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for template_notification_settings_section is invalid. Received: " + tag);
      case  92:
      if("layout/template_notification_settings_switch_0".equals(tag)) {
        return new app.databinding.SwitchItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for template_notification_settings_switch is invalid. Received: " + tag);
      case  93:
      if("layout/template_profile_bookmarks_description_item_0".equals(tag)) {
        return new app.databinding.ProfileInterestsBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for template_profile_bookmarks_description_item is invalid. Received: " + tag);
      case  94:
      if("layout/template_profile_bookmarks_list_item_0".equals(tag)) {
        return new app.databinding.PagedContentItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for template_profile_bookmarks_list_item is invalid. Received: " + tag);
      case  95:
      if("layout/template_profile_interest_item_0".equals(tag)) {
        return new app.databinding.ProfileInterestsItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for template_profile_interest_item is invalid. Received: " + tag);
      case  96:
      if("layout/template_profile_interestests_description_item_0".equals(tag)) {
        // Codes 96 and 97 both build ProfileInterestsBindingImpl2, so changing that class changes
        // the binding of both layouts.
        return new app.databinding.ProfileInterestsBindingImpl2(component, view);
      }
      throw new IllegalArgumentException("The tag for template_profile_interestests_description_item is invalid. Received: " + tag);
      case  97:
      if("layout/template_profile_interestests_recommended_item_0".equals(tag)) {
        return new app.databinding.ProfileInterestsBindingImpl2(component, view);
      }
      throw new IllegalArgumentException("The tag for template_profile_interestests_recommended_item is invalid. Received: " + tag);
      case  98:
      if("layout/template_tab_item_0".equals(tag)) {
        return new app.home.TextImageItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for template_tab_item is invalid. Received: " + tag);
      case  99:
      if("layout/template_tech_interest_item_0".equals(tag)) {
        return new app.databinding.ToggleButtonBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for template_tech_interest_item is invalid. Received: " + tag);
      case  100:
      if("layout/universal_list_item_0".equals(tag)) {
        // Highest code, and the only case that builds a class from app.universal.list.
        return new app.universal.list.UniversalListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for universal_list_item is invalid. Received: " + tag);
    }
    // Reached only for a code outside 51 to 100.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. A null or empty array
   * returns null before any lookup, so views[0] below always exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown ID gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag fails with the same RuntimeException as in
        // the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Paths that do not throw end here and return null.
    return null;
  }

  /**
   * Maps a tag back to its resource ID, for example layout/activity_about_0 to
   * R.layout.activity_about. Returns 0 for a null tag or any string that is not a key, such as
   * layout/activity_about without the _0 suffix.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that null never reaches HashMap.get, and the result 0 matches what an
    // unknown tag gives.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for a missing key, which the next line handles.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before unboxing avoids a NullPointerException. A found Integer unboxes to
    // the resource ID.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup. For example, 117 gives title and
   * 0 gives _all. Any id outside 0 to 129 returns null, the default of SparseArray.get, without an
   * exception.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Builds one new mapper per dependency, and the list is created fresh on each call. Callers may
   * therefore keep or modify the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 23 equals the number of add calls below, so the list never grows while it is
    // filled. A new dependency should raise both the capacity and the count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    // The first entry is the data binding library's own base adapters mapper. The rest are the
    // mappers of the other packages named below, in this fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elrito.android.ads.DataBinderMapperImpl());
    result.add(new com.elrito.android.ads.googledfp.DataBinderMapperImpl());
    result.add(new com.elrito.android.mobileapi.DataBinderMapperImpl());
    result.add(new com.elrito.android.mobileapi.cnet.DataBinderMapperImpl());
    result.add(new com.elrito.android.tracking.DataBinderMapperImpl());
    result.add(new com.elrito.android.ui.DataBinderMapperImpl());
    result.add(new com.elrito.android.ui.contentrendering.DataBinderMapperImpl());
    result.add(new com.elrito.android.ui.contentrendering.mobileapi.DataBinderMapperImpl());
    result.add(new com.elrito.android.utils.applicationsupport.DataBinderMapperImpl());
    result.add(new com.elrito.android.videoplayer.DataBinderMapperImpl());
    result.add(new com.elrito.android.webbrowser.DataBinderMapperImpl());
    result.add(new com.elrito.cnet.extensions.DataBinderMapperImpl());
    result.add(new com.elrito.cnet.services.DataBinderMapperImpl());
    result.add(new com.belreren.services.bookmarks.DataBinderMapperImpl());
    result.add(new com.belreren.services.features.DataBinderMapperImpl());
    result.add(new com.belreren.services.migrator.DataBinderMapperImpl());
    result.add(new com.belreren.services.uds.DataBinderMapperImpl());
    result.add(new com.belreren.services.user.DataBinderMapperImpl());
    result.add(new com.belreren.shared.DataBinderMapperImpl());
    result.add(new multiplatform.apigee.client.DataBinderMapperImpl());
    result.add(new org.mobiletoolkit.android.databinding.DataBinderMapperImpl());
    result.add(new org.mobiletoolkit.android.databinding.dagger.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps the numeric id of each binding variable to its name, and is read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Sized for the 130 entries below, ids 0 through 129 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(130);

    static {
      // Id 0 is _all. The ids after it rise with the alphabetical order of the names, for example
      // author is 1 and width is 128.
      sKeys.put(0, "_all");
      sKeys.put(1, "author");
      sKeys.put(2, "authorName");
      sKeys.put(3, "authorThumbnailUrl");
      sKeys.put(4, "bad");
      sKeys.put(5, "bookmarkEnabled");
      sKeys.put(6, "bookmarked");
      sKeys.put(7, "borderInvisible");
      sKeys.put(8, "bottomLine");
      sKeys.put(9, "bufferValue");
      sKeys.put(10, "caption");
      sKeys.put(11, "chartData");
      sKeys.put(12, "chartName");
      sKeys.put(13, "chartTests");
      sKeys.put(14, "checked");
      sKeys.put(15, "collapseBottomMargin");
      sKeys.put(16, "collapseTopMargin");
      sKeys.put(17, "color");
      sKeys.put(18, "column");
      sKeys.put(19, "contentInteractionHandler");
      sKeys.put(20, "contentType");
      sKeys.put(21, "controlsEnabled");
      sKeys.put(22, "credit");
      sKeys.put(23, "datePublished");
      sKeys.put(24, "datePublishedRelative");
      sKeys.put(25, "dateSaved");
      sKeys.put(26, "dealsBadgeCount");
      sKeys.put(27, "description");
      sKeys.put(28, "detail");
      sKeys.put(29, "durationText");
      sKeys.put(30, "durationValue");
      sKeys.put(31, "editorsChoice");
      sKeys.put(32, "editorsChoiceDate");
      sKeys.put(33, "errorMessage");
      sKeys.put(34, "explanation");
      sKeys.put(35, "fullScreen");
      sKeys.put(36, "fullScreenButtonImage");
      sKeys.put(37, "fullScreenButtonVisible");
      sKeys.put(38, "galleryImagesCount");
      sKeys.put(39, "good");
      sKeys.put(40, "handler");
      sKeys.put(41, "hasAdClickThrough");
      sKeys.put(42, "hasThreads");
      sKeys.put(43, "hasValidReseller");
      sKeys.put(44, "hasVideo");
      sKeys.put(45, "height");
      sKeys.put(46, "html");
      sKeys.put(47, "id");
      sKeys.put(48, "imageCaption");
      sKeys.put(49, "imageCredit");
      sKeys.put(50, "imageHeight");
      sKeys.put(51, "imageUrl");
      sKeys.put(52, "imageWidth");
      sKeys.put(53, "label");
      sKeys.put(54, "leadButtonViewModel");
      sKeys.put(55, "linkHandler");
      sKeys.put(56, "linkMovementMethod");
      sKeys.put(57, "linkTitle");
      sKeys.put(58, "linkUrl");
      sKeys.put(59, "listDescription");
      sKeys.put(60, "listImageUrl");
      sKeys.put(61, "listItems");
      sKeys.put(62, "listTitle");
      sKeys.put(63, "localizedPrice");
      sKeys.put(64, "maxRating");
      sKeys.put(65, "mediaControlsHandler");
      sKeys.put(66, "merchantName");
      sKeys.put(67, "name");
      sKeys.put(68, "offerMerchant");
      sKeys.put(69, "offerPrice");
      sKeys.put(70, "offerUrl");
      sKeys.put(71, "ordinalText");
      sKeys.put(72, "playPauseButtonImage");
      sKeys.put(73, "playPauseButtonVisible");
      sKeys.put(74, "price");
      sKeys.put(75, "productCategoryImageUrl");
      sKeys.put(76, "productName");
      sKeys.put(77, "products");
      sKeys.put(78, "profileAvatar");
      sKeys.put(79, "progressText");
      sKeys.put(80, "progressTime");
      sKeys.put(81, "progressValue");
      sKeys.put(82, "quote");
      sKeys.put(83, "rating");
      sKeys.put(84, "ratingBarColor");
      sKeys.put(85, "ratingString");
      sKeys.put(86, "ratingText");
      sKeys.put(87, "ratingTypeface");
      sKeys.put(88, "ratingUnknown");
      sKeys.put(89, "ratings");
      sKeys.put(90, "resellerName");
      sKeys.put(91, "reviewViewModel");
      sKeys.put(92, "row");
      sKeys.put(93, "salePrice");
      sKeys.put(94, "sectionTitle");
      sKeys.put(95, "seekBarChangeListener");
      sKeys.put(96, "seekBarEnabled");
      sKeys.put(97, "seekBarMaxProgress");
      sKeys.put(98, "seekBarProgress");
      sKeys.put(99, "seekBarVisible");
      sKeys.put(100, "sequenceText");
      sKeys.put(101, "seriesLogoImageUrl");
      sKeys.put(102, "slug");
      sKeys.put(103, "standaloneMode");
      sKeys.put(104, "starRating");
      sKeys.put(105, "starRatingText");
      sKeys.put(106, "starRatingUnknown");
      sKeys.put(107, "startingPrice");
      sKeys.put(108, "subRatings");
      sKeys.put(109, "summaryUnknown");
      sKeys.put(110, "superlative");
      sKeys.put(111, "switchBorderInvisible");
      sKeys.put(112, "switchIsChecked");
      sKeys.put(113, "switchTitle");
      sKeys.put(114, "text");
      sKeys.put(115, "thread");
      sKeys.put(116, "thumbnailImageUrl");
      sKeys.put(117, "title");
      sKeys.put(118, "topImageCredits");
      sKeys.put(119, "topImageUrl");
      sKeys.put(120, "tweetId");
      sKeys.put(121, "typeface");
      sKeys.put(122, "url");
      sKeys.put(123, "userInterestLabel");
      sKeys.put(124, "uuid");
      sKeys.put(125, "videoDuration");
      sKeys.put(126, "videoId");
      sKeys.put(127, "viewModel");
      sKeys.put(128, "width");
      // Last id, 129. convertBrIdToString returns null for 130 and above.
      sKeys.put(129, "youTubeApiServiceAvailable");
    }
  }

  /**
   * Maps each expected root-view tag string to its layout resource ID, for getLayoutId. Keys must
   * match the literals in the two switch methods character for character. Each side is checked on
   * its own, so a typo in one is not caught by the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 100 rounds up to a table of 128
     * with a resize threshold of 96. The 100 entries below pass that threshold, so the table grows
     * once while this block runs.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(100);

    static {
      // The puts follow the order of layoutIdToCode, so the nth line here is the layout given code
      // n. For example, layout/activity_about_0 is first and matches code 1.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_best_list_0", R.layout.activity_best_list);
      sKeys.put("layout/activity_deep_link_0", R.layout.activity_deep_link);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_newsletters_settings_0", R.layout.activity_newsletters_settings);
      sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_paged_content_0", R.layout.activity_paged_content);
      sKeys.put("layout/activity_profile_select_0", R.layout.activity_profile_select);
      sKeys.put("layout/activity_profile_settings_0", R.layout.activity_profile_settings);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_option_0", R.layout.activity_select_option);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_single_content_0", R.layout.activity_single_content);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_universal_list_0", R.layout.activity_universal_list);
      sKeys.put("layout/authentication_combined_sign_in_button_fragment_0", R.layout.authentication_combined_sign_in_button_fragment);
      sKeys.put("layout/authentication_email_sign_in_fragment_0", R.layout.authentication_email_sign_in_fragment);
      sKeys.put("layout/authentication_email_sign_up_fragment_0", R.layout.authentication_email_sign_up_fragment);
      sKeys.put("layout/authentication_forgot_password_fragment_0", R.layout.authentication_forgot_password_fragment);
      sKeys.put("layout/authentication_join_or_sign_in_fragment_0", R.layout.authentication_join_or_sign_in_fragment);
      sKeys.put("layout/authentication_sign_in_buttons_fragment_0", R.layout.authentication_sign_in_buttons_fragment);
      sKeys.put("layout/content_details_fragment_0", R.layout.content_details_fragment);
      sKeys.put("layout/content_page_fragment_0", R.layout.content_page_fragment);
      sKeys.put("layout/content_rendering_cnet_listicle_0", R.layout.content_rendering_cnet_listicle);
      sKeys.put("layout/content_rendering_content_intro_0", R.layout.content_rendering_content_intro);
      sKeys.put("layout/content_rendering_content_intro_addon_0", R.layout.content_rendering_content_intro_addon);
      sKeys.put("layout/content_rendering_disclosure_0", R.layout.content_rendering_disclosure);
      sKeys.put("layout/content_rendering_gallery_0", R.layout.content_rendering_gallery);
      sKeys.put("layout/content_rendering_gallery_item_0", R.layout.content_rendering_gallery_item);
      sKeys.put("layout/content_rendering_image_0", R.layout.content_rendering_image);
      sKeys.put("layout/content_rendering_lead_button_0", R.layout.content_rendering_lead_button);
      sKeys.put("layout/content_rendering_perf_chart_0", R.layout.content_rendering_perf_chart);
      sKeys.put("layout/content_rendering_perf_chart_product_rating_0", R.layout.content_rendering_perf_chart_product_rating);
      sKeys.put("layout/content_rendering_pull_quote_0", R.layout.content_rendering_pull_quote);
      sKeys.put("layout/content_rendering_review_0", R.layout.content_rendering_review);
      sKeys.put("layout/content_rendering_review_rating_0", R.layout.content_rendering_review_rating);
      sKeys.put("layout/content_rendering_review_shortcode_0", R.layout.content_rendering_review_shortcode);
      sKeys.put("layout/content_rendering_review_star_rating_0", R.layout.content_rendering_review_star_rating);
      sKeys.put("layout/content_rendering_review_subrating_row_0", R.layout.content_rendering_review_subrating_row);
      sKeys.put("layout/content_rendering_review_summary_0", R.layout.content_rendering_review_summary);
      sKeys.put("layout/content_rendering_review_summary_row_0", R.layout.content_rendering_review_summary_row);
      sKeys.put("layout/content_rendering_share_button_0", R.layout.content_rendering_share_button);
      sKeys.put("layout/content_rendering_sticky_bottom_button_0", R.layout.content_rendering_sticky_bottom_button);
      sKeys.put("layout/content_rendering_template_image_0", R.layout.content_rendering_template_image);
      sKeys.put("layout/content_rendering_template_youtube_video_native_0", R.layout.content_rendering_template_youtube_video_native);
      sKeys.put("layout/content_rendering_video_0", R.layout.content_rendering_video);
      sKeys.put("layout/content_rendering_youtube_video_0", R.layout.content_rendering_youtube_video);
      // layout/deals_list_item_0 is the 50th key. It matches code 50, the last code handled by
      // createBindingFirstHalf.
      sKeys.put("layout/deals_list_item_0", R.layout.deals_list_item);
      sKeys.put("layout/deals_list_top_item_0", R.layout.deals_list_top_item);
      sKeys.put("layout/deals_loading_list_item_0", R.layout.deals_loading_list_item);
      sKeys.put("layout/deals_main_0", R.layout.deals_main);
      sKeys.put("layout/dialog_fragment_debug_settings_0", R.layout.dialog_fragment_debug_settings);
      sKeys.put("layout/dynamic_image_view_0", R.layout.dynamic_image_view);
      sKeys.put("layout/featured_main_0", R.layout.featured_main);
      sKeys.put("layout/featured_page_0", R.layout.featured_page);
      sKeys.put("layout/news_filters_fragment_0", R.layout.news_filters_fragment);
      sKeys.put("layout/news_filters_onboarding_0", R.layout.news_filters_onboarding);
      sKeys.put("layout/news_list_item_0", R.layout.news_list_item);
      sKeys.put("layout/news_list_top_item_0", R.layout.news_list_top_item);
      sKeys.put("layout/news_main_0", R.layout.news_main);
      sKeys.put("layout/onboarding_intro_page_0", R.layout.onboarding_intro_page);
      sKeys.put("layout/onboarding_select_interests_fragment_0", R.layout.onboarding_select_interests_fragment);
      sKeys.put("layout/onboarding_text_blurb_page_0", R.layout.onboarding_text_blurb_page);
      sKeys.put("layout/products_best_list_item_0", R.layout.products_best_list_item);
      sKeys.put("layout/products_best_list_top_item_0", R.layout.products_best_list_top_item);
      sKeys.put("layout/products_category_list_item_0", R.layout.products_category_list_item);
      sKeys.put("layout/products_main_0", R.layout.products_main);
      sKeys.put("layout/profile_bookmarks_fragment_0", R.layout.profile_bookmarks_fragment);
      sKeys.put("layout/profile_interests_fragment_0", R.layout.profile_interests_fragment);
      sKeys.put("layout/profile_main_0", R.layout.profile_main);
      sKeys.put("layout/profile_settings_city_fragment_0", R.layout.profile_settings_city_fragment);
      sKeys.put("layout/profile_settings_email_fragment_0", R.layout.profile_settings_email_fragment);
      sKeys.put("layout/profile_settings_name_fragment_0", R.layout.profile_settings_name_fragment);
      sKeys.put("layout/profile_settings_password_fragment_0", R.layout.profile_settings_password_fragment);
      sKeys.put("layout/profile_settings_username_fragment_0", R.layout.profile_settings_username_fragment);
      sKeys.put("layout/related_list_item_0", R.layout.related_list_item);
      sKeys.put("layout/related_list_title_0", R.layout.related_list_title);
      sKeys.put("layout/search_list_item_0", R.layout.search_list_item);
      sKeys.put("layout/settings_item_action_0", R.layout.settings_item_action);
      sKeys.put("layout/settings_item_checkbox_0", R.layout.settings_item_checkbox);
      sKeys.put("layout/settings_item_danger_action_0", R.layout.settings_item_danger_action);
      sKeys.put("layout/settings_item_section_0", R.layout.settings_item_section);
      sKeys.put("layout/settings_item_spacing_0", R.layout.settings_item_spacing);
      sKeys.put("layout/settings_item_switch_0", R.layout.settings_item_switch);
      sKeys.put("layout/settings_item_text_0", R.layout.settings_item_text);
      sKeys.put("layout/template_best_list_thread_button_0", R.layout.template_best_list_thread_button);
      sKeys.put("layout/template_list_item_thumbnail_0", R.layout.template_list_item_thumbnail);
      sKeys.put("layout/template_news_filter_item_0", R.layout.template_news_filter_item);
      sKeys.put("layout/template_notification_settings_section_0", R.layout.template_notification_settings_section);
      sKeys.put("layout/template_notification_settings_switch_0", R.layout.template_notification_settings_switch);
      sKeys.put("layout/template_profile_bookmarks_description_item_0", R.layout.template_profile_bookmarks_description_item);
      sKeys.put("layout/template_profile_bookmarks_list_item_0", R.layout.template_profile_bookmarks_list_item);
      sKeys.put("layout/template_profile_interest_item_0", R.layout.template_profile_interest_item);
      sKeys.put("layout/template_profile_interestests_description_item_0", R.layout.template_profile_interestests_description_item);
      sKeys.put("layout/template_profile_interestests_recommended_item_0", R.layout.template_profile_interestests_recommended_item);
      sKeys.put("layout/template_tab_item_0", R.layout.template_tab_item);
      sKeys.put("layout/template_tech_interest_item_0", R.layout.template_tech_interest_item);
      // The 100th key, matching code 100. A new layout needs an entry here, in layoutIdToCode and
      // in one of the switch methods, or one of the three lookups misses it.
      sKeys.put("layout/universal_list_item_0", R.layout.universal_list_item);
    }
  }
}
