/*
 * Shows the user's bookmarks in a list that refreshes from bookmarks.observeAll(), and lets a left
 * swipe remove one. onCreateView builds the list, its adapter and the swipe handling. A swipe asks
 * the adapter to remove the row; if a bookmark comes back, the removal is recorded with this
 * screen's contextData merged in. The swipe handler reads binding, which is set in onCreateView.
 */
package app.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvents
import app.analytics.ErrorEvent2
import base.BaseFragment
import app.databinding.ProfileBookmarksBaseBinding
import app.session.UserContext
import com.elrito.android.ui.widget.SwipeActionHelper
import com.belreren.services.bookmarks.Bookmarks
import com.belreren.services.bookmarks.base.Bookmark
import dagger.Lazy
import io.realm.Realm
import javax.inject.Inject
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext

class BookmarksFragment2 : BaseFragment(), ContextDataProvider {

    private lateinit var binding: ProfileBookmarksBaseBinding

    @Inject lateinit var bookmarks: Bookmarks
    @Inject lateinit var userContext: UserContext
    @Inject lateinit var trackingContext: TrackingContext
    @Inject lateinit var realmProvider: javax.inject.Provider<Realm>

    private var bookmarksAdapter: BookmarksAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The adapter is also stored in a field so the collector below can push new lists to it.
        binding = ProfileBookmarksBaseBinding.inflate(inflater, container, false).also {
            it.recyclerView.layoutManager = LinearLayoutManager(context)

            // swipeHelper is declared further down, but it is a property set at construction, so
            // it exists before onCreateView runs.
            ItemTouchHelper(swipeHelper).attachToRecyclerView(it.recyclerView)

            bookmarksAdapter = BookmarksAdapter(requireContext(), bookmarks, realmProvider)
            it.recyclerView.adapter = bookmarksAdapter
        }


        // Collection runs in the view's lifecycle scope and is suspended while the view is below
        // the started state.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            bookmarks.observeAll().collect { bookmarksList ->
                bookmarksAdapter?.setBookmarks(bookmarksList)
            }
        }

        return binding.root
    }

    /**
     * Records a swiped-away bookmark: swipe as the link type, remove as the interaction, and the
     * bookmark's type, title and id.
     */
    private fun trackBookmarkRemoval(bookmark: Bookmark) {
        val contextData = ContextData()
        val interaction = AnalyticsEvents.ActionTag.Remove
        contextData.put(AnalyticsEvents.DataKey.CustomLink.toString(), AnalyticsEvents.ActionType.Swipe.toString())
        contextData.put(AnalyticsEvents.DataKey.Interaction.toString(), interaction.toString())
        contextData.put(AnalyticsEvents.DataKey.AssetType.toString(), bookmark.contentType)
        contextData.put(AnalyticsEvents.DataKey.AssetTitle.toString(), bookmark.title)
        contextData.put(AnalyticsEvents.DataKey.AssetGUID.toString(), bookmark.id)

        contextData.merge(
            this.contextData,
        )
        trackingContext.dispatch(
            ErrorEvent2::class.java,
            contextData,
        )
    }

    /**
     * Only left swipes are enabled, and tracking runs only when removeBookmarkAt returns a
     * bookmark.
     */
    private val swipeHelper = object : SwipeActionHelper<BookmarkViewHolder<*>>(*arrayOf(SwipeActionHelper.SwipeDirection.Left)) {
        override fun onSwipedLeft(position: Int) {
            super.onSwipedLeft(position)
            val adapter = binding.recyclerView.adapter
            if (adapter is BookmarksAdapter) {
                adapter.removeBookmarkAt(position)?.let { trackBookmarkRemoval(it) }
            }
        }
    }

    /**
     * Rebuilt on every read, so it uses userContext's user name at tracking time.
     */
    override val contextData: ContextData get() {
        return ContextData(
            AnalyticsEvents.PageDestination.Settings.toUserPageParams(AnalyticsEvents.PageDestination.Bookmarks, userContext.userName),
        )
    }
}
