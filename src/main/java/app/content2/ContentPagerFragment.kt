/*
 * Shows content items from an OrderedRealmCollection in a ViewPager and sends analytics context to
 * each page that becomes the primary one. The inner adapter builds page fragments tagged with
 * content type and id. It follows the primary page through setPrimaryItem and fills a tag query
 * parameter from either the first load or the swipe direction. onCreateView wires a
 * SwipeDirectionDetector to the adapter and picks the starting page from saved state or the
 * request arguments. Attached child pages are kept as weak references, so scroll state and refresh
 * calls can be passed on to them.
 */
package app.content2

import app.analytics.AnalyticsEvents
import app.analytics.TagQueryRegistry
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import base.BaseFragment
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.ui.view.viewpager.SwipeDirectionDetector
import com.elrito.android.ui.view.viewpager.SwipeDirectionDetector.Direction
import com.elrito.cnet.R
import com.elrito.cnet.content.ContentDetailsConstraintLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.OrderedRealmCollection
import java.lang.ref.WeakReference
import tracking.ContextData

abstract class ContentPagerFragment : BaseFragment(), ContentPageView {

    private lateinit var binding: ContentDetailsFragmentBinding

    abstract inner class ContentPagerAdapter(fm: FragmentManager, data: OrderedRealmCollection<Content>, animateFirstItem: Boolean = false) : app.paging.ContentPagerAdapter(fm, data, true, false) {

        val contents: OrderedRealmCollection<Content> = data
        var currentFragment: WeakReference<ContentPageFragment>? = null
        /**
         * -1 means no page has been activated yet; setPrimaryItem treats it as no swipe.
         */
        var currentPosition = -1
        private var swipeDirection: Direction? = null
        /**
         * Stays true until updateFragment runs with a non-null fragment, and while true
         * createQueryParams uses the fragment tag instead of the swipe direction.
         */
        var firstLoad = true

        abstract fun createFragment(): ContentPageFragment

        /**
         * A UUID match takes precedence. Without a UUID, a missing content type gives 0; otherwise
         * a page matches when its type agrees and either its slug or its id does. indexOfFirst
         * returns -1 when nothing matches.
         */
        open fun findPosition(uuid: String?, contentType: ContentType?, contentId: String?, slug: String?): Int {
            return if (uuid != null) {
                contents.indexOfFirst { it.apiUUID == uuid }
            } else {
                contentType ?: return 0
                contents.indexOfFirst { it.contentType == contentType && (it.slug == slug || it.id == contentId) }
            }
        }

        /**
         * Example: on first load the tag comes from tagQueryProvider. Later, moving from page 2 to
         * 3 sets Left and stores the SwipeNext text. A None direction stores nothing, and a null
         * direction enters the second branch and stores an empty string.
         */
        fun createQueryParams(fragment: ContentPageFragment, position: Int?): ContextData {
            val params = mutableMapOf<String, String>()
            when {
                firstLoad -> params[AnalyticsEvents.DataKey.TagsQueryParameter.toString()] =
                    tagQueryProvider.buildFragmentTag(fragment, position, arguments?.getBoolean("content_has_nudge")).orEmpty()
                swipeDirection != Direction.None ->
                    params[AnalyticsEvents.DataKey.TagsQueryParameter.toString()] = when (swipeDirection) {
                        Direction.Left -> AnalyticsEvents.InteractionType.SwipeNext.text
                        Direction.Right -> AnalyticsEvents.InteractionType.SwipePrevious.text
                        else -> ""
                    }
            }
            return ContextData(params)
        }

        /**
         * The arguments inside apply belong to the new fragment, so any arguments set by
         * createFragment are kept and extended with the content type and id.
         */
        override fun getItem(position: Int): Fragment {
            val content = (getContentItem(position) as? Content)?.takeIf { it.isValid }
                ?: return Fragment() // Missing or invalid content gets an empty fragment

            return createFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putString("content_type", content.contentType.toString())
                    putString("content_id", content.id)
                }
            }
        }

        fun setSwipeDirection(direction: Direction) {
            swipeDirection = direction
        }

        /**
         * Called from onResume to activate and track again whichever page was last remembered,
         * using the pager's current item as its position.
         */
        fun updateCurrentFragment() {
            val currentFragment = currentFragment?.get()
            updateFragment(currentFragment, binding.pager.currentItem)
        }

        fun updateFragment(fragment: ContentPageFragment?, position: Int) {
            fragment?.onPageActivated()
            fragment?.saveContextData(createQueryParams(fragment, position))

            // firstLoad is cleared only when a fragment actually received the update, so a null
            // fragment leaves first-load tagging for the next one.
            if (firstLoad && fragment != null) {
                firstLoad = false
            }
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            // The empty Fragment that getItem returns for invalid content fails this cast, so such
            // a page is never activated or tracked.
            val fragment = `object` as? ContentPageFragment

            // Moving to a higher position counts as a left swipe
            swipeDirection = when {
                currentPosition == -1 -> Direction.None
                currentPosition < position -> Direction.Left
                currentPosition > position -> Direction.Right
                else -> Direction.None
            }

            val currentFragmentInstance = currentFragment?.get()
            // ViewPager calls setPrimaryItem again for the same page on every layout pass, so
            // activation and tracking run only when the position changes to a different fragment
            // that is added. currentPosition stays put otherwise, so a skipped page is retried
            // on the next call.
            if (currentPosition != position && fragment != null &&
                    fragment.isAdded && currentFragmentInstance != fragment) {
                // A weak reference lets the page fragment be collected after the pager drops it.
                currentFragment = WeakReference(fragment)
                updateFragment(fragment, position)

                currentPosition = position
            }
        }
    }

    /**
     * A null result makes onCreateView finish the activity instead of attaching an adapter.
     */
    abstract fun getPagerAdapter(): ContentPagerAdapter?

    private val childFragments = ArrayList<WeakReference<ContentPageFragment>>()

    lateinit var tagQueryProvider: TagQueryRegistry

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContentDetailsFragmentBinding.inflate(inflater, container, false)

        // Passes each detected direction to the adapter. setPrimaryItem also overwrites it from
        // the position comparison.
        binding.pager.addOnPageChangeListener(SwipeDirectionDetector {
            (binding.pager.adapter as ContentPagerAdapter).setSwipeDirection(it)
        })
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Pages show their shadow while the pager is dragging or settling and hide it once
                // it is idle.
                childFragments.forEach { f -> f.get()?.setPageShadowVisible(state != ViewPager.SCROLL_STATE_IDLE) }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Ignore
            }

            override fun onPageSelected(position: Int) {
                // Ignore
            }
        })

        // On a null adapter, the activity is finished, a toast and two log entries are written,
        // and the unbound root view is still returned.
        if (getPagerAdapter() == null) {
            activity?.finish()
            context?.also {
                Toast.makeText(it, R.string.content_load_error, Toast.LENGTH_LONG).show()
            }
            Log.e(this::class.java.simpleName, "Pager adapter is null")
            FirebaseCrashlytics.getInstance().log("${this::class.java.simpleName} - pager adapter is null")
        } else {
            binding.pager.adapter = getPagerAdapter()
            // A saved index from a rotation wins over the request arguments. The type string is
            // parsed with ContentType.fromString, and 0 is the fallback when there is no adapter.
            binding.pager.currentItem = savedInstanceState?.getInt(SAVE_ARGUMENT_CURRENT_ITEM)
                    ?: getPagerAdapter()?.findPosition(
                            arguments?.getString(REQUEST_ARGUMENT_UUID),
                            arguments?.getString(REQUEST_ARGUMENT_TYPE)?.run { ContentType.fromString(this) },
                            arguments?.getString(REQUEST_ARGUMENT_ID),
                            arguments?.getString(REQUEST_ARGUMENT_SLUG)
                    ) ?: 0
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (binding.pager.adapter as? ContentPagerAdapter)?.updateCurrentFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreateView so the same page is shown after recreation.
        outState.putInt(SAVE_ARGUMENT_CURRENT_ITEM, binding.pager.currentItem)
    }

    /**
     * Only pages whose weak reference still resolves and that implement ContentPageView are
     * refreshed.
     */
    override fun refreshContent() {
        childFragments.forEach {
            (it.get() as? ContentPageView)?.refreshContent()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (binding.root as? ContentDetailsConstraintLayout)?.fit = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Only ContentPageFragment children are recorded; these are the pages that receive shadow and
     * refresh calls.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is ContentPageFragment) {
            childFragments.add(WeakReference(childFragment))
        }
    }

    companion object {
        /**
         * Bundle key for the pager index kept across recreation.
         */
        const val SAVE_ARGUMENT_CURRENT_ITEM = "current_item_before_rotation"

        /**
         * Argument keys for the page to open first; onCreateView passes them to findPosition in
         * this order: UUID, type, id, slug.
         */
        const val REQUEST_ARGUMENT_UUID = "current_item_uuid"
        const val REQUEST_ARGUMENT_TYPE = "current_item_content_type"
        const val REQUEST_ARGUMENT_ID = "current_item_id"
        const val REQUEST_ARGUMENT_SLUG = "current_item_slug"
    }
}
