/*
 * Sends app analytics through the Adobe Mobile SDK and keeps tracking context consistent from one
 * event to the next. initialize binds the SDK to the Android context and turns the enabled flag
 * into an opt-in or opt-out privacy status. Each track call first enriches the mutable ContextData
 * in addDefaultParams, then picks a route by event type: lifecycle collection, trackState for page
 * views or trackAction for actions. It then logs a few keys. Page type, name and view guid of the
 * last page view live in the companion object, so every instance shares them and they carry over
 * between page events. The nested enums supply the context data keys and the string values put
 * under them.
 */
package app.analytics

import android.content.Context
import android.util.Log
import app.home.AppConstants
import app.session.UserSession
import com.elrito.cnet.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.adobe.mobile.MobilePrivacyStatus
import tracking.ContextData
import tracking.Event
import java.util.Calendar
import java.util.UUID

/**
 * tagQueryProvider and userSession are both used inside addDefaultParams, which runs for every
 * event before anything reaches the SDK.
 */
class AnalyticsEvents(
    context: Context,
    enabled: Boolean,
    private val tagQueryProvider: TagQueryRegistry,
    private val userSession: UserSession
) :
    BaseTracker(context, enabled) {
    override fun getName() = "Omniture"

    // All the actions that this module support is associated here.
    override fun getEvents(): Set<Event> =
            setOf(
                AppStartEvent(
                    ""
                ),
                AppStopEvent(
                    ""
                ),
                ClickEvent(
                    "OpenApp"
                ),
                ErrorNode(
                    ""
                ),
                ErrorEvent2(
                    ""
                ),
                VideoAdStartEvent(
                    "videoAdPlay"
                ),
                ShareEvent(
                    "videoAd25"
                ),
                SearchEvent(
                    "videoAd50"
                ),
                LikeEvent(
                    "videoAd75"
                ),
                ArticleEvent(
                    "videoAdComplete"
                ),
                VideoStartEvent(
                    "videoContentPlay"
                ),
                SaveEvent(
                    "video25"
                ),
                PrerollNode(
                    "video50"
                ),
                MidrollNode(
                    "video75"
                ),
                ScrollEvent(
                    "videoContentComplete"
                ),
                ScreenEvent(
                    "share"
                ),
                PostrollNode(
                    "leadClick"
                ),
                CustomEvent(
                    ""
                ),
                ReportableEvent(
                    "confirmedRegistration"
                ),
                SegmentNode(
                    "loginEvent"
                ),
                CueNode(
                    "logoutEvent"
                ),
                ErrorEvent(
                    "submitComment"
                ),
                OverlayNode(
                    "likeComment"
                ),
                PromoEvent(
                    "flagComment"
                )
            )

    /**
     * Runs the base setup first, then Config.setContext, so the SDK has an Android context before
     * setEnabled pushes the privacy status. It returns true in every case.
     */
    override fun initialize(contextData: ContextData): Boolean {
        super.initialize(contextData)

        Config.setContext(context)

        setEnabled(isEnabled)

        // SDK debug logging is on exactly when AppConstants.flagOn is false.
        Config.setDebugLogging(!AppConstants.flagOn)

        return true
    }

    /**
     * Keeps the base flag and the SDK privacy status in step: true maps to opt-in and false to
     * opt-out. initialize calls this override at startup, and it also runs on any later toggle.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        Config.setPrivacyStatus(
            if (enabled) MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN else MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT
        )
    }

    /**
     * addDefaultParams changes contextData before super.track and before any SDK call, so every
     * consumer sees the enriched values. The result is false only for a page event that has
     * neither page name nor page type. By then super.track has already run and the session page
     * view count has already been increased. Every other path logs and returns true.
     */
    override fun track(event: Event, contextData: ContextData): Boolean {
        addDefaultParams(event, contextData)

        super.track(event, contextData)

        when (event) {
            is AppStartEvent -> {
                // On each app start the SDK is given a task that returns the advertising id, or
                // null. Lifecycle collection then needs the application context to be the imported
                // Application class; otherwise the cast throws ClassCastException.
                Config.submitAdvertisingIdentifierTask {
                    fetchAdvertisingId(this)
                }

                // Call collect data with context data
                Config.collectLifecycleData(
                    (context.applicationContext as Application).currentActivity,
                    contextData.copyValues()
                )
            }
            is AppStopEvent -> {
                // Call sleep on collect data
                Config.pauseCollectingLifecycleData()
            }
            is ErrorNode -> {
                // Fall back to the page type when no page name was given
                val pageName: Any? =
                    contextData.getValue(DataKey.PageName.toString()) ?: contextData.getValue(DataKey.PageType.toString())

                // Example: with pageName absent and pageType "article", the state is tracked under
                // "article". With both absent, nothing is sent to the SDK.
                if (pageName == null) {
                    Log.e(tag, "Error: trying to track a page event with a null page state. contextData ${contextData.copyValues()}")
                    return false
                }

                // The last-page fields change only for page events that pass the null check, and
                // only after addDefaultParams has read them, so the next page event sees this page
                // as its referrer. A non-String value under one of these keys becomes null through
                // the safe cast.
                lastPageType = contextData.getValue(DataKey.PageType.toString()) as? String
                lastPageName = contextData.getValue(DataKey.PageName.toString()) as? String
                lastPageViewGuid = contextData.getValue(DataKey.PageViewGUID.toString()) as? String

                setCrashlyticsKeys(contextData)

                // Call trackState on page view with context data
                Analytics.trackState(
                    pageName.toString(),
                    contextData.copyValues()
                )
            }
            is ErrorEvent2 -> {
                // A missing customLink becomes the text "null" through Any?.toString(), and that
                // text is sent as the action name. minus returns a new map without the key, so the
                // sent data doesn't repeat the link while contextData itself keeps it.
                val customLink = contextData.getValue(DataKey.CustomLink.toString()).toString()

                val actionContextData =
                    // Remove custom link parameter from action tracking.
                    contextData
                        .copyValues()
                        .minus(DataKey.CustomLink.toString())

                // Call trackAction on action view with context data
                Analytics.trackAction(
                    customLink,
                    actionContextData
                )
            }
            is CustomEvent -> {
                // Same handling as the branch above: the customLink value names the action and is
                // left out of the copy that is sent.
                val customLink = contextData.getValue(DataKey.CustomLink.toString()).toString()

                val actionContextData =
                    // Remove custom link parameter from action tracking.
                    contextData
                        .copyValues()
                        .minus(DataKey.CustomLink.toString())

                // Call trackAction on action view with context data
                Analytics.trackAction(
                    customLink,
                    actionContextData
                )
            }
            else -> {
                // Call trackAction on action view with context data
                Analytics.trackAction(
                    event.name,
                    contextData.copyValues()
                )
            }
        }

        // Logs the page type, the referrer and the tags query as they stand after enrichment;
        // logParams describes the format.
        logParams(
            arrayOf(
                DataKey.PageType, DataKey.ReferringPageType, DataKey.TagsQueryParameter
            ),
            contextData
        )

        return true
    }

    /**
     * Fills defaults into contextData in place for every event. Order matters: a page view guid is
     * generated before the referrer check compares it, and the fallback page fields are filled
     * before updateTagsQuery reads contextData.
     */
    private fun addDefaultParams(event: Event, contextData: ContextData) {
        // Add DayOfWeek and HourOfTheDay for all events
        contextData.put(DataKey.DayOfTheWeek.toString(), Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and HOUR_OF_DAY from 0 to 23, in the
        // device's default time zone. A hit on Tuesday at 14:30 stores 3 and 14.
        contextData.put(DataKey.HourOfTheDay.toString(), Calendar.getInstance().get(Calendar.HOUR_OF_DAY))

        if (event is ErrorNode) {
            // Create a new guid for each new page
            if (contextData.getValue(DataKey.PageViewGUID.toString()) == null) {
                // A guid the caller already supplied is kept, so tracking the same page again with
                // the same guid counts as the same page view for the referrer check below.
                contextData.put(DataKey.PageViewGUID.toString(), UUID.randomUUID().toString())
            }

            // Do not add referring page type if the page view guid hasn't changed
            if (!tagQueryProvider.hasPrimaryTag() && lastPageViewGuid != contextData.getValue(DataKey.PageViewGUID.toString())) {
                // Example: the previous page had guid A and type "article". A new page without a
                // guid gets a fresh UUID, which differs from A, so referringPageType becomes
                // "article". If the caller passes A again, or a primary tag is present, no
                // referrer is added. On the first page lastPageType is still null, and that null
                // is what gets passed to put.
                contextData.put(DataKey.ReferringPageType.toString(), lastPageType)
            }

            // Increase page views for session
            userSession.incrementPageViews()
        }

        // A ChapterSink event takes the page type and name of the last tracked page when the
        // caller gave none. Each key is checked on its own, and before any page event both
        // fallbacks are null.
        if (event is ChapterSink) {
            // Add last used page type and name if the page type and name wasn't provided
            if (contextData.getValue(DataKey.PageType.toString()) == null) {
                contextData.put(DataKey.PageType.toString(), lastPageType)
            }

            if (contextData.getValue(DataKey.PageName.toString()) == null) {
                contextData.put(DataKey.PageName.toString(), lastPageName)
            }
        }

        // Add tag query parameter to contextData
        contextData.put(DataKey.TagsQueryParameter.toString(), tagQueryProvider.updateTagsQuery(event, contextData))
    }

    /**
     * Builds one line such as "pageType: article | referringPageType: null | tagsQueryParameter: x
     * | " with a trailing separator. A missing value prints as null. The line is logged at verbose
     * level under the base tracker's tag.
     */
    @Suppress("SameParameterValue")
    private fun logParams(
        dataKeys: Array<DataKey>,
        contextData: ContextData
    ) {
        var params = ""
        dataKeys.forEach {
            params += "$it: ${contextData.getValue(it.toString())} | "
        }
        Log.v(tag, "Debug params $params")
    }

    // Stores the page name and edition as Crashlytics custom keys.
    private fun setCrashlyticsKeys(contextData: ContextData) {
        // Both keys are set on every accepted page event. A missing pageName or edition is stored
        // as the text "null", replacing the previous value, so crash reports carry the last
        // tracked page.
        FirebaseCrashlytics.getInstance().setCustomKey(
            DataKey.PageName.toString(),
            contextData.getValue(DataKey.PageName.toString()).toString()
        )
        FirebaseCrashlytics.getInstance().setCustomKey(
            DataKey.Edition.toString(),
            contextData.getValue(DataKey.Edition.toString()).toString()
        )
    }

    /**
     * Reads the advertising id through Google Play services.
     * Returns AdvertisingId, or null when it can't be read.
     */
    private fun fetchAdvertisingId(tracker: AnalyticsEvents): String? {
        return try {
            // getAdvertisingIdInfo blocks while it talks to Google Play services. Any exception,
            // including the one raised for a main-thread call, yields null, and a null Info also
            // yields null.
            val adInfo: AdvertisingIdClient.Info? = AdvertisingIdClient.getAdvertisingIdInfo(tracker.context)
            adInfo?.id
        } catch (e: Exception) {
            // Error connecting to Google Play services
            null
        }
    }

    /**
     * toString returns the text, and every contextData lookup and put in this class goes through
     * toString. Changing a text therefore changes the key that the SDK and Crashlytics receive,
     * even though the constant name stays the same.
     */
    enum class DataKey(private val text: String) {
        Brand("brand"),
        Edition("edition"),
        SiteType("siteType"),
        SitePrimaryRsId("sitePrimaryRsid"),
        SiteHier("siteHier"),
        DWRsId("dwrsid"),
        PageType("pageType"),
        SectionPageType("sectionPageType"),
        SiteSection("siteSection"),
        UserStateType("userStateType"),
        PageViewGUID("pageViewGuid"),
        DWCookieId("dwcookieid"),
        PageName("pageName"),
        ReferringPageType("referringPageType"),
        TopicGUID("topicGuid"),
        TopicSlug("topicSlug"),
        CollectionGUID("collectionGuid"),
        CollectionSlug("collectionSlug"),
        AssetTitle("assetTitle"),
        AssetType("assetType"),
        AssetSubType("assetSubType"),
        AssetGUID("assetGuid"),
        AssetLinkURL("assetLinkURL"),
        AuthorName("authorName"),
        AuthorId("authorId"),
        BuyingCycle("buyingCycle"),
        PageNumber("pageNumber"),
        SessionReadCount("sessionReadCount"),
        SocialServiceId("socialServiceId"),
        ContentTags("contentTags"),
        ContentTag("contentTag"),
        TagsQueryParameter("tagsQueryParameter"),
        SearchTerm("searchTerm"),
        Topic("topic"),
        Sectopic("sectopic"),
        ProductId("productId"),
        Manufacturer("manufacturer"),
        ProductCarrier("productCarrier"),
        ProductType("productType"),
        ProductTitle("productTitle"),
        ProductSeriesName("productSeriesName"),
        Interaction("interaction"),
        VideoTitle("videoTitle"),
        VideoGUID("videoGuid"),
        VideoPartnerId("videoPartnerId"),
        VideoAdIds("videoAdIds"),
        VideoAdTitle("videoAdTitle"),
        SubscriptionType("subscriptionType"),
        VideoContentType("videoContentType"),
        VideoSegments("videoSegments"),
        VideoAutoPlay("videoAutoPlay"),
        HourOfTheDay("hourOfTheDay"),
        DayOfTheWeek("dayOfTheWeek"),
        VisitNum("visitNum"),
        NewVsReturn("newVsReturn"),
        DaysSinceLastVisit("daysSinceLastVisit"),
        Campaign("campaign"),
        LeadType("leadType"),
        LeadDestination("leadDestination"),
        MerchantId("merchantId"),
        MerchantName("merchantName"),
        Products("&&products"),
        ProductSeries("productSeries"),
        CustomLink("customLink"),
        RegistrationService("registrationService"),
        RegistrationDriver("registrationDriver"),
        RegistrationId("registrationId"),
        RegistrationNewsLetterOptIn("emailOptIn");

        companion object {}

        override fun toString() = text
    }

    /**
     * toString returns the text that callers report. The predicates below test constant identity,
     * not text, so a new constant belongs to none of them until it is added to the matching when.
     */
    enum class InteractionType(val text: String) {
        AppLaunchedDirect("direct|inactive"),
        AppLaunchedNotification("notification|inactive"),
        AppLaunchedExternal("external|inactive"),
        AppLaunchedBranch("cnet|inactive"),
        AppResumedDirect("direct|background"),
        AppResumedNotification("notification|background"),
        AppResumedExternal("external|background"),
        AppResumedBranch("cnet|background"),
        TabNavigation("nav_bar"),
        Link("link"),
        ListItem("list_item"),
        ListItemButton("button|list_item"),
        StickyButton("button|sticky"),
        Embed("embed"),
        SystemBackPressed("back|system_button"),
        FeaturedList("featured_list"),
        NewsList("latest_list"),
        NewsFilters("news_categories"),
        RelatedList("related_list"),
        BestList("best_list"),
        SearchEntry("search_entry"),
        SearchResults("search_results"),
        SearchBar("search_bar"),
        BestCollection("best_collection"),
        BestThread("best_thread"),
        SwipeNext("stream|swipe_next"),
        SwipePrevious("stream|swipe_previous"),
        VideoPlaylist("playlist"),
        ButtonBuy("button|buy"),
        BookmarksList("bookmarks_list"),
        ProfileTab("profile_tab"),
        ProfileIcon("profile_icon"),
        BackTimeout("back|timeout"),
        ButtonComments("button|comments"),
        CommentsPost("comments|post"),
        CommentsEdit("comments|edit"),
        CommentsReply("comments|reply"),
        BackButtonTop("back|top_button"),
        BackButtonHover("back|hover_button"),
        GalleryProductItem("product_gallery_item"),
        DealsList("deal_list"),
        ButtonSeeMore("button|see_more");

        /**
         * True for the three launch and three resume constants listed below. AppLaunchedBranch and
         * AppResumedBranch are in neither list and give false.
         */
        val isAppLaunchOrResume: Boolean get() = isAppLaunched() || isAppResumed()

        override fun toString() = text

        fun isAppLaunched(): Boolean {
            return when (this) {
                AppLaunchedDirect, AppLaunchedExternal, AppLaunchedNotification -> true
                else -> false
            }
        }

        fun isAppResumed(): Boolean {
            return when (this) {
                AppResumedDirect, AppResumedExternal, AppResumedNotification -> true
                else -> false
            }
        }

        fun isListOrButton(): Boolean {
            return when (this) {
                ButtonBuy, ListItem, ListItemButton, DealsList, StickyButton -> true
                else -> false
            }
        }
    }

    /**
     * Because toString returns the text, a template such as "$type" yields "loadMore" rather than
     * "LoadMore".
     */
    enum class ActionType(val text: String) {
        Swipe("swipe"),
        LoadMore("loadMore"),
        Tap("tap"),
        PercentageScrollTracking("percentageScrollTracking"),
        EnterData("enterData"),
        Message("message"),
        Background("background");

        override fun toString() = text
    }

    enum class ActionTag(val text: String) {
        NewsFilterBottomFragment("news_categories|open"),
        Dismiss("dismiss"),
        AuthenticateEmail("chose_authentication_method|email"),
        AuthenticateFacebook("chose_authentication_method|facebook"),
        OnboardingNext("onboarding|next"),
        OnboardingPrevious("onboarding|previous"),
        OnboardingSkip("skip_authentication"),
        TechInterestAdd("add_interest"),
        TechInterestRemove("remove_interest"),
        TechInterestMark("mark_interest"),
        TechInterestsSubmit("submit_interest"),
        FacebookStarted("facebook_credentials|registration_started"),
        EmailSignUpStarted("email|registration_started"),
        EmailInvalid("email|invalid"),
        EmailSignInStarted("email|signin_started"),
        PasswordInvalid("password|invalid"),
        PasswordWrong("password|wrong"),
        UsernameInvalid("username|invalid"),
        UsernameTaken("username|taken"),
        OpenBrowser("open_browser"),
        NotificationOptIn("notification|opt-in"),
        AccountUserNameEdit("account|username|edit"),
        AccountUserNameSave("account|username|save"),
        AccountEmailEdit("account|email|edit"),
        AccountEmailSave("account|email|save"),
        AccountPasswordEdit("account|password|edit"),
        AccountPasswordSave("account|password|save"),
        AccountPasswordReset("account|password|reset"),
        AccountNameEdit("account|name|edit"),
        AccountNameSave("account|name|save"),
        AccountCountryEdit("account|country|edit"),
        AccountCountrySave("account|country|save"),
        AccountCityEdit("account|city|edit"),
        AccountCitySave("account|city|save"),
        SettingsEditionEdit("settings|edition|edit"),
        SettingsEdition("settings|edition"),
        SettingsAutoPlayEdit("settings|autoplay|edit"),
        SettingsAutoPlay("settings|autoplay"),
        SettingsThemeEdit("settings|theme|edit"),
        SettingsTheme("settings|theme"),
        SettingsContact("settings|contact"),
        AuthenticationStart("start_authentication"),
        Notifications("notifications"),
        BookmarkAdd("bookmark|top|add"),
        BookmarkRemove("bookmark|top|remove"),
        Remove("remove"),
        NewslettersAll("newsletters|all"),
        Newsletters("newsletters"),
        CommentsExpandReplies("comments|replies|expand"),
        CommentsCollapseReplies("comments|replies|collapse"),
        CommentsExpandLongComment("comments|long_comment|expand"),
        CommentsCollapseLongComment("comments|long_comment|collapse"),
        CommentsPost("comments|post"),
        CommentsReply("comments|reply"),
        CommentsDelete("comments|delete"),
        CommentsSortOld("comments|sort_by|oldest"),
        CommentsSortNew("comments|sort_by|newest"),
        CommentsSortPopular("comments|sort_by|popular"),
        VideoUnMute("video|unmute"),
        VideoFullscreen("video|fullscreen");

        override fun toString() = text

        /**
         * Appends each parameter after a pipe, lowercased with lowercase(), which ignores the
         * device locale. Example: Newsletters.withParams("Tech", "Daily") gives
         * "newsletters|tech|daily". With no parameters the result still ends in a pipe:
         * "newsletters|".
         */
        fun withParams(vararg parameters: String): String {
            return toString().plus("|${parameters.joinToString("|") { it.lowercase() }}")
        }
    }

    /**
     * Several destinations share a page type; all settings screens, for instance, report
     * "settings". Only the page name tells them apart.
     */
    enum class PageDestination(private val pageType: String, private val pageName: String) {
        Splash("splash","cnet:/splash/"),
        News("front_door", "cnet:/front_door/"),
        Products("section_door","cnet:/section_door/"),
        Deals("section_door","cnet:/deals/"),
        BestProducts("topic_best", "cnet:/best-products/"),
        Search("search_entry","cnet:/search_entry/"),
        SearchResults("search_results","cnet:/search_results/"),
        Settings("settings","cnet:/profiles/"),
        SettingsMain("settings","/settings/"),
        About("about","/settings/about/"),
        AutoPlay("settings","/settings/autoplay/"),
        Theme("settings","/settings/theme/"),
        Edition("settings","/settings/edition/"),
        Account("settings","/settings/account/"),
        Username("settings","/settings/account/username/"),
        Email("settings","/settings/account/email/"),
        Password("settings","/settings/account/password/"),
        Name("settings","/settings/account/name/"),
        Country("settings","/settings/account/country/"),
        City("settings","/settings/account/city/"),
        Notifications("settings","/settings/notifications/"),
        NewsLetters("settings","/settings/newsletters/"),
        Onboarding("onboarding","cnet:/onboarding/"),
        Profile("user_profile","cnet:/profiles/"),
        Bookmarks("user_profile","/bookmarks/"),
        Interests("user_profile","/interests/"),
        Comments("comments","/comments/");

        fun getPageType(): String = pageType

        /**
         * Supplies both keys that track's page branch checks, so a page event built from this map
         * is not rejected for a missing page name.
         */
        fun toPageParams(): Map<String, Any> {
            return mapOf(
                DataKey.PageType.toString() to pageType,
                DataKey.PageName.toString() to pageName
            )
        }

        /**
         * The receiver constant is not read; everything comes from pageDestination and Settings.
         * The page type falls back to Settings' type. The page name is Settings' name, then
         * userName, then the destination's name or "/settings/". Example: Email with userName "u1"
         * gives type "settings" and name Settings.pageName + "u1/settings/account/email/".
         */
        fun toUserPageParams(pageDestination: PageDestination?, userName: String) : Map<String, String> {
            return mapOf(
                DataKey.PageType.toString() to (pageDestination?.pageType ?: Settings.pageType),
                DataKey.PageName.toString() to (Settings.pageName + userName + (pageDestination?.pageName ?: "/settings/"))
            )
        }
    }

    /**
     * toString returns the text, so string templates and toString calls produce these values, not
     * the constant names.
     */
    enum class AuthStatus(private val text: String) {
        Authenticated("authenticated|registered"),
        NotAuthenticated("not authenticated|anon");

        override fun toString() = text
    }

    /**
     * Same toString rule as AuthStatus. Several texts match ActionTag comment texts, but the enums
     * stay separate types.
     */
    enum class EngagementSource(private val text: String) {
        Onboarding("onboarding"),
        Profile("profile"),
        CommentsLike("comments|like"),
        CommentsFlag("comments|flag"),
        CommentsPost("comments|post"),
        CommentsReply("comments|reply");

        override fun toString() = text
    }

    /**
     * toString yields the lowercase provider text.
     */
    enum class AuthProvider(private val text: String) {
        Auth0("auth0"),
        Facebook("facebook"),
        Urs("urs");

        override fun toString() = text
    }

    /**
     * toString yields the short source text, such as "mlst" for Merchant.
     */
    enum class DealSource(private val text: String) {
        Merchant("mlst"),
        Manual("manual"),
        Deals("deals");

        override fun toString() = text
    }

    /**
     * Process-wide fields shared by all instances. In this class they are written only in track's
     * page branch after the null check, and read by addDefaultParams for the referrer and the
     * fallback page fields. They start null, and as public vars other code can also change them.
     */
    companion object {
        var lastPageType: String? = null
        var lastPageName: String? = null
        var lastPageViewGuid: String? = null
    }
}
