/*
 * Shows one content item as a page. onCreate reads an id or slug and a type from the arguments.
 * onCreateView looks the item up in the realm and either binds it or fetches it through itemApi;
 * the fetch callback writes the response into a realm inside a transaction and then binds it.
 * bindContent builds the list adapter, data-binding model, scroll-driven intro animation and
 * featured-video playlist, then runs any page-view action queued by saveContextData.
 * pageContextData is the shared tracking map: it gets a new page view GUID in onCreate, absorbs
 * the item's tracking attributes on bind, and is copied into the arguments, link movement method,
 * ads and video delegates. Lifecycle callbacks and setUserVisibleHint start, pause and destroy
 * media, and pausing, view destruction and release cancel any fetch in flight.
 */
package app.content2

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.AdManager
import app.analytics.ErrorEvent2
import app.analytics.ErrorNode
import app.analytics.AnalyticsEvents.ActionTag
import app.analytics.AnalyticsEvents.DataKey
import app.analytics.AnalyticsEvents.ActionType
import app.analytics.PageViewEvent
import app.databinding.ContentPageBinding
import app.di.VideoPlayerViewDelegate
import app.home.BaseActivity
import app.player.VideoLifecycle
import app.session.UserContext
import app.session.UserSession
import app.settings2.SettingsStore
import app.shared.getJsonMap
import app.shared.isIncomplete
import app.shared.logItemEvent
import app.shared.logToCrashlytics
import app.shared.logViewItem
import app.shared.putJsonMap
import app.shared.toToggleListener
import app.shared.trackImpressions
import app.ui.news.GridItemDecoration
import app.video.VideoFactory
import ads.googledfp.DfpKeys
import ads.googledfp.SessionSelector
import ad.prefetch.AdPrefetchListener
import com.elrito.android.mobileapi.Edition
import com.elrito.android.mobileapi.cnet.ItemAPI
import com.elrito.android.mobileapi.cnet.ListAPI
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.responses.ItemResponse
import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder
import com.elrito.android.ui.contentrendering.mobileapi.Adapter
import com.elrito.android.ui.extensions.android.view.setIsVisible
import com.elrito.android.ui.widget.ContentScrollListener
import com.elrito.cnet.Application
import com.elrito.cnet.R
import com.elrito.cnet.SingleContentActivity
import com.elrito.cnet.content.video.VideoDismissLayout
import com.elrito.cnet.contentrendering.ContentAdapterDelegate
import com.elrito.cnet.contentrendering.ViewModelBuilder
import com.elrito.cnet.contentrendering.adapterextension.LinkDisabledHandler
import com.elrito.cnet.contentrendering.adapterextension.LinkHandler
import com.elrito.cnet.contentrendering.adapterextension.WebViewInteractionsExtension
import com.elrito.cnet.contentrendering.animator.ContentIntroAnimator
import com.elrito.cnet.contentrendering.animator.DynamicImageContentIntroAnimator
import com.elrito.cnet.contentrendering.animator.VideoContentIntroAnimator
import com.elrito.cnet.contentrendering.eventsubscriber.EventSubscriberForStatusIcons
import com.belreren.services.bookmarks.Bookmarks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import playlist.Playlist
import retrofit2.Call
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext
import tracking2.TrackingLinkMovementMethod
import java.util.Date
import java.util.UUID

/**
 * Subclasses supply the realm that is queried and written, and the list and item APIs; everything
 * else in the page works against those three.
 */
abstract class ContentPageFragment : dagger.android.support.DaggerFragment(), ContentPageView, ContextDataProvider {

    lateinit var settingsContext: SettingsStore
    lateinit var videoFactory: VideoFactory
    lateinit var userPreferences: UserSession
    lateinit var userContext: UserContext
    lateinit var userImplicitInterestTracker: ContentViewTracker
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var consentPreferences: SharedPreferences
    lateinit var bookmarks: Bookmarks
    /**
     * Assigned in onCreateView, so code that can run before the view exists, such as
     * setUserVisibleHint, checks isInitialized first.
     */
    lateinit var binding: ContentPageBinding
    lateinit var contentInteractionHandler: ContentInteractionViewHolder.Handler
    /**
     * Must be set before onCreate runs, because onCreate hands it a copy of the page's context
     * data.
     */
    lateinit var linkMovementMethod: TrackingLinkMovementMethod
    lateinit var trackingContext: TrackingContext
    lateinit var adManager: AdManager
    lateinit var dfpAdSession: SessionSelector
    /**
     * The realm that related content is saved into. fetchContent compares the active realm with
     * this one to decide where the response is written.
     */
    lateinit var relatedRealmProvider: javax.inject.Provider<Realm>
    /**
     * Used as the write target for fetched content when the page's own realm is the related realm.
     */
    lateinit var singleContentRealmProvider: javax.inject.Provider<Realm>

    /**
     * The fetch in flight, if any. onPause, onDestroyView and releaseContent cancel it and set it
     * to null, and the fetch callback reads it to decide whether an error is reported.
     */
    var itemCall: Call<ItemResponse<Content>>? = null
    var statusIconsSubscriber: EventSubscriberForStatusIcons? = null
    /**
     * Non-null once a page has been bound. Together with an existing adapter, it makes bindContent
     * swap adapters instead of setting the adapter.
     */
    var contentAdapterDelegate: ContentAdapterDelegate? = null
    /**
     * The item last passed to bindContent. saveContextData runs its queued action at once only
     * while this is valid and extended.
     */
    var content: Content? = null
    /**
     * Changed only through setFeaturedVideo; bindContent builds a playlist only while this is
     * null.
     */
    var featuredVideo: Playlist? = null
        private set

    /**
     * Replaced with a new listener on every bindContent, before setupIntroAnimator subscribes to
     * it.
     */
    lateinit var contentScrollListener: ContentScrollListener

    /**
     * Created in setupIntroAnimator and created again whenever the list view it wraps is a
     * different one.
     */
    lateinit var verticalOverScrollBounceEffectDecorator: me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator

    var contentIntroAnimator: ContentIntroAnimator? = null

    /**
     * Rebuilt on every bind. The toggle click reads its applied phase, and setIntroVisible enables
     * or disables it.
     */
    var introController: IntroScrollController? = null

    /**
     * Created at most once per fragment instance; setupAdPrefetch uses isInitialized as its guard.
     */
    lateinit var adPrefetchListener: AdPrefetchListener

    /// Delegate show hide functionality of dismissable featured video back to fragment.
    private val featuredVideoDismissListener = object : VideoDismissLayout.DismissDelegate {
        // Pauses the featured video, hides the intro, and dispatches an ErrorEvent2 tagged as a
        // swipe dismiss.
        override fun onDismissed() {
            super.onDismissed()
            binding.featuredVideo.pausePlayback()
            setIntroVisible(false)
            // Subtracting the key removes the page view GUID from the copied map, so this event
            // carries every page value except that one.
            val dismissExposeContentDataMap = ContextData(
                pageContextData.copyValues() -
                    DataKey.PageViewGUID.toString()
            )
            dismissExposeContentDataMap.put(
                DataKey.CustomLink.toString(),
                ActionType.Swipe.toString()
            )
            dismissExposeContentDataMap.put(
                DataKey.Interaction.toString(),
                ActionTag.Dismiss.toString()
            )
            trackingContext.dispatch(ErrorEvent2::class.java, dismissExposeContentDataMap)
        }
    }

    /**
     * Starts empty and is replaced in onCreate by the arguments' context map when the arguments
     * have one.
     */
    var pageContextData = ContextData()
    override val contextData: ContextData
        get() = provideContextData()
    /**
     * Set by saveContextData and cleared by runPendingAction, so each queued action runs at most
     * once. A newer call replaces an action that has not run yet.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Remembers the last requested intro state so setIntroVisible acts only on a change.
     */
    private var introShown: Boolean = false
    /**
     * Set in onPause and cleared at the end of onResume, so the resume tracking block runs only on
     * a resume that follows a pause, never on the first one.
     */
    private var resumeTrackingPending = false

    abstract val realm: Realm
    abstract val listApi: ListAPI
    abstract val itemApi: ItemAPI

    companion object {
        const val KEY_CONTENT_ID: String = "content_id"
        const val KEY_CONTENT_SLUG: String = "content_slug"
        const val KEY_CONTENT_TYPE: String = "content_type"
        /**
         * When this argument is true, fetchContent logs a notification success or error event for
         * the item.
         */
        const val KEY_PUSH_OPENED: String = "push_opened"
    }

    /**
     * Map addition lets the argument values win on duplicate keys. For example, page data with "a"
     * to 1 and argument data with "a" to 2 give 2. Inside SingleContentActivity the argument map
     * is ignored and only the page data is returned. Because saveContextData can write a different
     * map into the arguments, those values override the page's own values here.
     */
    fun provideContextData(): ContextData {
        val baseContextData = pageContextData.copyValues()
        val itemContextData = if (activity is SingleContentActivity) {
            emptyMap()
        } else {
            arguments?.getJsonMap("context_data")?.copyValues().orEmpty()
        }
        return ContextData(baseContextData + itemContextData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The id takes precedence. The slug is read only when there is no id, and it is stored in
        // contentId too, which is why the realm lookup matches either field.
        arguments?.getString(KEY_CONTENT_ID)?.let {
            contentId = it
        } ?: arguments?.getString(KEY_CONTENT_SLUG)?.let {
            contentId = it
        }

        arguments?.getString(KEY_CONTENT_TYPE)?.let {
            contentType = ContentType.fromString(it)
        }

        // Without both an id or slug and a type, the page logs the problem, shows a load error,
        // finishes the activity and returns before any context data is set up.
        if (!::contentType.isInitialized || !::contentId.isInitialized) {
            val type = if (::contentType.isInitialized) contentType.toString() else "not-initialised"
            val id = if (::contentId.isInitialized) contentId else "not-initialised"
            Log.e(
                "ContentPageFragment",
                "onCreate -> contentType or contentId not initialised [$type | $id]"
            )
            FirebaseCrashlytics.getInstance()
                .log("onCreate -> contentType or contentId not initialised [$type | $id]")
            context?.run {
                Toast.makeText(this, R.string.content_load_error, Toast.LENGTH_LONG).show()
            }
            activity?.finish()
            return
        }

        arguments?.let {
            pageContextData = it.getJsonMap("context_data") ?: pageContextData
        }

        // Overwrites any GUID that came in through the arguments, so each onCreate starts a new
        // page view.
        pageContextData.put(
            DataKey.PageViewGUID.toString(),
            UUID.randomUUID().toString(),
        )

        // Writing the map back puts the GUID in the arguments. bindContent later reads the GUID
        // with getValue as a String, so the key must be present by then.
        arguments?.putJsonMap("context_data", pageContextData)
        linkMovementMethod.setContextData(ContextData(pageContextData))

        Log.v(
            "ContentPageFragment",
            "onCreate" +
                "\n  * contentId: $contentId" +
                "\n  * contentType: $contentType" +
                "\n  * contentEdition: $contentEdition" +
                "\n  * contextData: $pageContextData"
        )
        // Keeps this fragment instance and its fields when the activity is re-created.
        retainInstance = true
    }

    /**
     * Plays list media when the page is the visible one and pauses it otherwise. It does nothing
     * when the fragment is not added or the adapter is not an Adapter.
     */
    fun updateMediaPlayback() {
        /// Make sure this fragment is alive.
        if (isAdded) {
            if (userVisibleHint) {
                (binding.chunkedContent.adapter as? Adapter)?.playMedia()
            } else {
                (binding.chunkedContent.adapter as? Adapter)?.pauseMedia()
            }
        }
    }

    /**
     * Invokes the queued action and then clears it.
     */
    fun runPendingAction() {
        pendingAction?.invoke()
        pendingAction = null
    }

    /**
     * Holds the id or, when none was given, the slug.
     */
    lateinit var contentId: String

    lateinit var contentType: ContentType

    /**
     * Passed to the item fetch. On failure with no local copy, its id is recorded as a Crashlytics
     * key, or an empty value when it is null.
     */
    var contentEdition: Edition? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContentPageBinding.inflate(inflater, container, false)

        // rootWindowInsets exists only from API 23, which this check requires. If the decor view
        // has no insets yet, the guideline keeps its layout value.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            activity?.window?.decorView?.rootWindowInsets?.let {
                binding.statusBarGuideline.setGuidelineBegin(it.systemWindowInsetTop)
            }
        }

        // Only acts when the context is a BaseActivity. The Content phase calls the hover handler;
        // any other phase, or no controller yet, calls the top handler.
        binding.toggleView.setOnClickListener {
            (context as? BaseActivity)?.run {
                when (introController?.appliedState) {
                    IntroScrollController.ScrollPhase.Content -> handleBackButtonHover()
                    else -> handleBackButtonTop()
                }
            }
        }

        context?.run {
            // Multi-pane layouts get a two-column staggered grid with spacing decoration; others
            // get a single vertical list.
            val gridLayoutManager = if (Application.isMultiPane())
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            else
                LinearLayoutManager(this)

            binding.chunkedContent.layoutManager = gridLayoutManager

            if (Application.isMultiPane()) {
                binding.chunkedContent.addItemDecoration(GridItemDecoration(this))
            }
        }

        // Without an id or slug and a type, onCreate has finished the activity: nothing is loaded.
        if (!::contentType.isInitialized || !::contentId.isInitialized) {
            return binding.root
        }

        // Matches the type, then either id or slug equal to contentId, and takes the first match.
        val content = realm.where(Content::class.java)
            .equalTo("_contentType", contentType.toString())
            .beginGroup()
            .equalTo("id", contentId)
            .or()
            .equalTo("slug", contentId)
            .endGroup()
            .findFirst()

        Log.v(
            "ContentPageFragment",
            "onCreateView" +
                "\n  * contentId: $contentId" +
                "\n  * contentType: $contentType" +
                "\n  * contentEdition: $contentEdition" +
                "\n  * content: $content" +
                "  * shouldFetchExtendedData: ${content?.isIncomplete()}"
        )

        // A missing or incomplete item is fetched, and any partial local copy is passed along so
        // its values can be kept. A complete item is bound at once.
        if (content == null || content.isIncomplete()) {
            fetchContent(content, savedInstanceState, contentId, contentType, contentEdition)
        } else {
            bindContent(content, savedInstanceState)
        }

        return binding.root
    }

    /**
     * Queues saving the map into the arguments, tracking the page view and setting up ad prefetch.
     * It runs now only if the bound item is valid and extended; otherwise bindContent runs it on a
     * fresh creation.
     */
    fun saveContextData(contextData: ContextData) {
        pendingAction = {
            /// Save provided contextData
            this.arguments?.putJsonMap(
                "context_data",
                contextData
            )
            /// Track page view after context data is saved.
            trackPageView()

            setupAdPrefetch()
        }

        val result = content
        if (result != null && result.isValid && result.isExtended) {
            runPendingAction()
        }
    }

    /**
     * Stops the fetch and releases the featured video and list media before the view goes away.
     */
    override fun onDestroyView() {
        itemCall?.cancel()
        itemCall = null
        VideoLifecycle.destroy(this, binding.featuredVideo)
        destroyMedia()
        super.onDestroyView()
    }

    /**
     * Showing raises the dismiss layer, reveals the intro, attaches the dismiss delegate, and
     * disables the scroll controller while forcing it to the Intro phase. Hiding reverses all of
     * this except the phase.
     */
    private fun setIntroVisible(visible: Boolean) {
        val changed = introShown != visible
        introShown = visible
        if (changed) {
            if (visible) {
                binding.featuredVideoDismiss.elevation = 20f
                binding.introContainer.visibility = View.VISIBLE
                binding.featuredVideoDismiss.setDelegate(featuredVideoDismissListener)
                introController?.setEnabled(false)
                introController?.setState(IntroScrollController.ScrollPhase.Intro)
            } else {
                binding.featuredVideoDismiss.elevation = 0f
                binding.introContainer.visibility = View.GONE
                binding.featuredVideoDismiss.setDelegate(null)
                introController?.setEnabled(true)
            }
        }
    }

    /**
     * A null playlist only clears the field. A non-null one gets a player delegate for its current
     * video, if it has one, and is then started through VideoLifecycle.
     */
    fun setFeaturedVideo(playlist: Playlist?) {
        this.featuredVideo = playlist
        if (playlist != null) {
            playlist.currentVideo?.let { video ->
                binding.featuredVideo.delegate =
                    VideoPlayerViewDelegate(
                        context = binding.root.context,
                        client = listApi,
                        contentType = contentType,
                        contentId = video.id,
                        extraParams = pageContextData.copyValues()
                    )
            }

            VideoLifecycle.start(this, binding.featuredVideo, playlist)
        }
    }

    /**
     * Requires contentScrollListener to be set already, which bindContent does just before calling
     * this.
     */
    private fun setupIntroAnimator(content: Content) {
        // The decorator is built once per list view and reused each time content is bound again.
        if (!::verticalOverScrollBounceEffectDecorator.isInitialized ||
            verticalOverScrollBounceEffectDecorator.view !== binding.chunkedContent
        ) {
            verticalOverScrollBounceEffectDecorator = me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator(
                me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter(binding.chunkedContent),
                3f,
                3f,
                -1f
            )
        }
        // Removing and then adding leaves the tracker subscribed to the current listener after
        // every bind.
        contentScrollListener.removeEventSubscriber(
            userImplicitInterestTracker
        )
        contentScrollListener.addEventSubscriber(
            userImplicitInterestTracker
        )
        userImplicitInterestTracker.bindContent(content, pageContextData)
        statusIconsSubscriber = EventSubscriberForStatusIcons(contentScrollListener, activity)

        // The controller drives the intro view, the toggle view and the back button's toggle
        // listener from the scroll listener.
        introController =
            IntroScrollController(
                resources.displayMetrics,
                contentScrollListener,
                100,
                0.2f,
                listOf(binding.introView),
                listOf(binding.toggleView),
                listOf(binding.backButton.toToggleListener())
            )

        // With a featured video, the intro is shown only while the video is playing or buffering
        // and the scale state is Final. A paused video at Final keeps it hidden. Without a
        // featured video, the dynamic image animator is used and no intro callback is given.
        contentIntroAnimator = if (content.hasFeaturedVideo) {
            VideoContentIntroAnimator(
                contentScrollListener,
                binding.featuredVideo,
                null,
                null,
                null,
                verticalOverScrollBounceEffectDecorator,
                {
                    if (!binding.featuredVideo.isPlaying && !binding.featuredVideo.isBuffering()) {
                        setIntroVisible(false)
                    } else {
                        setIntroVisible(it == ContentIntroAnimator.ScaleState.Final)
                    }
                },
                content.hasSquareVideo
            )
        } else {
            DynamicImageContentIntroAnimator(
                contentScrollListener,
                binding.dynamicImage,
                null,
                null,
                null,
                0.01f,
                verticalOverScrollBounceEffectDecorator,
                null
            )
        }
    }

    fun fetchContent(
        content: Content?,
        savedInstanceState: Bundle?,
        contentId: String,
        contentType: ContentType,
        contentEdition: Edition?
    ) {
        Log.v(
            "ContentPageFragment",
            "sync" +
                "\n  * content: $content" +
                "\n  * contentId: $contentId" +
                "  * contentType: $contentType" +
                "\n  * contentEdition: $contentEdition"
        )

        // Copied into locals before the request, so the callback uses these values instead of
        // reading the stored object later.
        val contentCopy = content
        val contentTitle = content?.title
        val contentDescription = content?.description
        val contentTopImage = content?.topImageUrl

        val contentListTitle = content?.listTitle
        val contentListDescription = content?.listDescription
        val contentListImage = content?.listImageUrl
        val contentSeriesLogoImageUrl = content?.seriesLogoImageUrl

        val contentLastUpdated = content?.datePublished
        itemCall = itemApi.fetchItem(
            contentType = contentType,
            id = contentId,
            edition = contentEdition
        ) { response, metaData, error ->
            if (isDetached) {
                return@fetchItem
            }
            // Reported only while itemCall is still set and not cancelled. If onPause,
            // onDestroyView or releaseContent has already cleared it, the comparison is false and
            // the error is dropped without a message.
            if (error != null && itemCall?.isCanceled == false) {
                // The item's identifying keys are added to Crashlytics only when there was no
                // local copy to show.
                if (contentCopy == null) {
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        "contentType",
                        contentType.toString()
                    )
                    FirebaseCrashlytics.getInstance().setCustomKey("contentId", contentId)
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        "edition",
                        contentEdition?.id.orEmpty()
                    )
                }
                FirebaseCrashlytics.getInstance().recordException(error)
                Log.e("ContentPageFragment", "fetchItem error: $error")
                if (arguments?.getBoolean(KEY_PUSH_OPENED) == true) {
                    firebaseAnalytics.logItemEvent(
                        contentId,
                        contentType,
                        "NOTIFICATION_ITEM_ERROR"
                    )
                }
                context?.run {
                    Toast.makeText(this, R.string.content_load_error, Toast.LENGTH_LONG).show()
                }
                return@fetchItem
            }
            // A null response with no error binds nothing.
            response?.let { content ->
                /// Use the single content realm when the active realm is the related realm.
                val activeRealm = if (realm == relatedRealmProvider.get()) {
                    singleContentRealmProvider.get()
                } else {
                    realm
                }

                // The save, the bind and the metadata write all run inside this one transaction.
                activeRealm.executeTransaction {
                    saveContentFromResponse(
                        contentTitle,
                        content,
                        contentDescription,
                        contentTopImage,
                        contentListTitle,
                        contentListDescription,
                        contentListImage,
                        contentSeriesLogoImageUrl,
                        contentLastUpdated,
                        savedInstanceState,
                        metaData,
                        it
                    )
                }

                if (arguments?.getBoolean(KEY_PUSH_OPENED) == true) {
                    firebaseAnalytics.logItemEvent(
                        contentId,
                        contentType,
                        "NOTIFICATION_ITEM_SUCCESS"
                    )
                }
            }
        }
    }

    /**
     * Lays the locally known values over the response: a non-blank local value replaces the
     * response's value. For example, a local title "A" and a response title "B" store "A". A blank
     * or null local value leaves the response's value in place.
     */
    @Suppress("LongParameterList")
    private fun saveContentFromResponse(
        contentTitle: String?,
        content: Content,
        contentDescription: String?,
        contentTopImage: String?,
        contentListTitle: String?,
        contentListDescription: String?,
        contentListImage: String?,
        contentSeriesLogoImageUrl: String?,
        contentLastUpdated: Date?,
        savedInstanceState: Bundle?,
        metaData: MetaData?,
        it: Realm
    ) {
        /// Keep the previously known values where they are not blank.
        if (!contentTitle.isNullOrBlank()) content.title = contentTitle
        if (!contentDescription.isNullOrBlank()) content.description = contentDescription
        if (!contentTopImage.isNullOrBlank()) content.topImageUrl = contentTopImage

        if (!contentListTitle.isNullOrBlank()) content.listTitle = contentListTitle
        if (!contentListDescription.isNullOrBlank()) {
            content.listDescription = contentListDescription
        }
        if (!contentListImage.isNullOrBlank()) content.listImageUrl = contentListImage
        if (!contentSeriesLogoImageUrl.isNullOrBlank()) {
            content.seriesLogoImageUrl = contentSeriesLogoImageUrl
        }

        // A known publish date also wins over the response's date.
        if (contentLastUpdated != null) {
            content.datePublished = contentLastUpdated
        }

        // Related content goes to the related realm, which can differ from the realm of this
        // transaction.
        content.saveRelatedContent(relatedRealmProvider.get())

        // The managed object returned here is the one that gets bound, not the response object.
        val realmContent = it.copyToRealmOrUpdate(content)

        /// Notify the ui about the new content data
        bindContent(realmContent, savedInstanceState)

        // All stored MetaData rows are deleted before the new one is inserted, so only the latest
        // response's metadata remains.
        metaData?.let { data ->
            it.delete(MetaData::class.java)

            /// Save the metaData in the active realm.
            it.insertOrUpdate(data)
        }
    }

    /** The pager calls this when the page becomes its current one: media follows the page's visibility. */
    fun onPageActivated() = updateMediaPlayback()

    /**
     * Logs the item view to Firebase, dispatches ErrorNode with the merged context data, and
     * registers this fragment as the PageViewEvent provider.
     */
    fun trackPageView() {
        logViewItem(firebaseAnalytics, content?.id, content?.title, content?.contentType)
        trackingContext.dispatch(ErrorNode::class.java, provideContextData())
        trackingContext.trackProvider(PageViewEvent::class.java, this)
    }

    /**
     * Only logs a valid bound item to Crashlytics; nothing is reloaded.
     */
    override fun refreshContent() {
        content?.takeIf { it.isValid }?.let {
            it.logToCrashlytics()
        }
    }

    /**
     * Marks resume tracking as due and cancels any fetch in flight, whose later error would then
     * be dropped.
     */
    override fun onPause() {
        super.onPause()
        VideoLifecycle.pause(this, binding.featuredVideo)
        resumeTrackingPending = true
        itemCall?.cancel()
        itemCall = null
    }

    /**
     * Can be called before the view exists, so the featured video is updated only once binding is
     * set.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        featuredVideo?.let {
            if (::binding.isInitialized) {
                VideoLifecycle.updateVisibility(this, binding.featuredVideo, it)
            }
        }
        updateMediaPlayback()
    }

    /**
     * Restarts the featured video if there is one, then applies the current visibility to list
     * media.
     */
    override fun onResume() {
        super.onResume()

        /// Is part of the video lifecycle onResume.
        featuredVideo?.let {
            if (::binding.isInitialized) {
                VideoLifecycle.start(this, binding.featuredVideo, it)
            }
        }
        updateMediaPlayback()

        binding.chunkedContent.trackImpressions()

        // Tracks a view again only in SingleContentActivity and only when the bound model's item
        // is extended.
        if (resumeTrackingPending) {
            (activity as? SingleContentActivity)?.let {
                if (binding.model?.content?.isExtended == true) {
                    logViewItem(firebaseAnalytics, content?.id, content?.title, content?.contentType)
                    trackingContext.trackProvider(ErrorNode::class.java, this)
                    trackingContext.trackProvider(PageViewEvent::class.java, this)
                }
            }
        }
        resumeTrackingPending = false
    }

    /**
     * Requires a bound Adapter, because the cast is not a safe cast. Posting a zero scroll lets
     * the listener check the items already on screen without waiting for the user to scroll.
     */
    fun setupAdPrefetch() {
        if (this::binding.isInitialized && userVisibleHint && !this::adPrefetchListener.isInitialized) {
            adPrefetchListener = AdPrefetchListener(
                adManager,
                binding.chunkedContent.adapter as Adapter
            )
            binding.chunkedContent.addOnScrollListener(adPrefetchListener)
            binding.chunkedContent.post {
                adPrefetchListener.onScrolled(
                    binding.chunkedContent,
                    0,
                    0
                )
            }
        }
    }

    /**
     * The same teardown as onDestroyView, without the fragment callback.
     */
    override fun releaseContent() {
        itemCall?.cancel()
        itemCall = null
        VideoLifecycle.destroy(this, binding.featuredVideo)
        destroyMedia()
    }

    fun bindContent(content: Content, savedInstanceState: Bundle?) {
        Log.v(
            "ContentPageFragment",
            "bind" +
                "\n  * content: $content"
        )
        this.content = content
        // The item's tracking attributes are merged into the page data and saved back to the
        // arguments.
        content.tracking?.attributes?.let {
            pageContextData.merge(ContextData(it))
            arguments?.putJsonMap(
                "context_data",
                pageContextData
            )
        }

        binding.featuredVideoDismiss.let { featuredVideoDismiss ->
            val rowAdapter = ContentAdapterDelegate(
                topItemTouchTarget = featuredVideoDismiss,
                videoPlayerView = binding.featuredVideo,
                hasFeaturedVideo = content.hasFeaturedVideo,
                hasSquareVideo = content.hasSquareVideo,
                contentType = content.contentType,
                listClient = listApi
            )

            /**
             *  DFP key/values: the page view GUID plus the session params.
             */
            val adKeyValuesMap = mapOf(
                DfpKeys.DfpKey.PageViewGUID.toString() to
                    pageContextData.getValue(DataKey.PageViewGUID.toString()) as String
            ) + dfpAdSession.getSessionParams()

            /// Setup new scroll listener
            contentScrollListener = ContentScrollListener(binding.chunkedContent).also {
                // Two builders are made over the same inputs: one for the review lead button and
                // one for the list adapter.
                val viewModelBuilder = ViewModelBuilder(
                    content,
                    adKeyValuesMap,
                    relatedRealmProvider,
                    settingsContext,
                    requireContext(),
                    consentPreferences
                )
                binding.reviewLeadButton.apply {
                    /**
                     * Make a lead button view model for the review lead button view.
                     */
                    this.leadButton.setViewModel(viewModelBuilder.buildReviewLeadButtonViewModel(
                        contextData = pageContextData
                    ))
                    /**
                     * In order to attach a link movement notifier to the click target.
                     */
                    this.leadButton.setLinkMovementMethod(linkMovementMethod)
                }

                val viewModelBuilder2 = ViewModelBuilder(
                    content,
                    adKeyValuesMap,
                    relatedRealmProvider,
                    settingsContext,
                    requireContext(),
                    consentPreferences
                )
                val adapter = Adapter(
                    viewModelBuilder = viewModelBuilder2,
                    delegate = rowAdapter,
                    extensions = Adapter.defaultExtensions(
                        getViewHolderHeight = it,
                        contentInteractionHandler = contentInteractionHandler,
                        linkMovementMethod = linkMovementMethod,
                        anchorIntent = pageContextData.copyValues(),
                        adManager = this.adManager,
                        adSlotCount = 8,
                        parentExtensions = setOf(
                            WebViewInteractionsExtension(
                                LinkHandler(),
                                LinkDisabledHandler()
                            )
                        )
                    )
                )
                // On a rebind the new adapter replaces the old one through swapAdapter; the first
                // bind sets it directly.
                if (contentAdapterDelegate != null && binding.chunkedContent.adapter != null) {
                    binding.chunkedContent.swapAdapter(adapter, false)
                } else {
                    binding.chunkedContent.adapter = adapter
                }
            }

            contentAdapterDelegate = rowAdapter
        }

        binding.run {

            val contentRenderModel = ContentViewModel2(
                requireContext(),
                content,
                bookmarks,
                linkMovementMethod,
                trackingContext,
                userContext,
                ContextData(pageContextData)
            )

            setModel(contentRenderModel)

            executePendingBindings()
        }

        // Runs after the new scroll listener exists, because the animator and controller subscribe
        // to it.
        setupIntroAnimator(content)
        updateMediaPlayback()

        binding.pageBackground.setBackgroundResource(R.color.content_rendering_background)

        binding.loadingIndicator.stopAnimating()

        // A playlist is built only if none exists yet and either this is a fresh creation or the
        // page is hidden. Autoplay is on for Article and Review, and for Video only while the page
        // is visible; for example, a hidden Video page gets false.
        if ((savedInstanceState == null || !userVisibleHint) && featuredVideo == null) {
            setFeaturedVideo(
                videoFactory.buildPlaylistFromContent(
                    content,
                    contentType == ContentType.Article ||
                        contentType == ContentType.Review ||
                        (userVisibleHint && contentType == ContentType.Video),
                    pageContextData.copyValues()

                )
            )
        }

        // The queued action and the ErrorNode tracking run only on a fresh creation, not after
        // state restore.
        if (savedInstanceState == null) {
            runPendingAction()
            if (activity is SingleContentActivity && userVisibleHint) {
                trackingContext.trackProvider(ErrorNode::class.java, this)
            }
        }
    }

    /**
     * Does nothing when the adapter is not an Adapter.
     */
    fun destroyMedia() {
        (binding.chunkedContent.adapter as? Adapter)?.apply {
            destroyMedia()
        }
    }

    fun setPageShadowVisible(showing: Boolean) {
        binding.pageShadow.setIsVisible(showing)
    }
}
