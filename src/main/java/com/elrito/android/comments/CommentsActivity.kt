/*
 * Shows the Disqus comments of one thread, found in Realm by the thread id passed in the launching
 * intent. onCreate needs the static commentsDelegate that start() assigns, then wires up the sort
 * spinner, pull-to-refresh and swipe-to-report, and calls syncComments. syncComments allows one
 * request at a time; ThreadPostsCallback saves the posts to Realm, calls setupAdapter to rebuild
 * the list and endless loader, and clears the pending call through setNetworkCall. The sort order
 * is kept in shared preferences through savedOrderBy, which the spinner writes and which both
 * syncComments and setupAdapter read.
 */
package com.elrito.android.comments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrito.android.comments.databinding.ActivityCommentsBinding
import com.elrito.android.mobileapi.DisqusAPI
import com.elrito.android.mobileapi.model.Commentable
import com.elrito.android.mobileapi.model.disqus.DisqusPost
import com.elrito.android.mobileapi.model.disqus.DisqusThread
import com.elrito.android.mobileapi.model.disqus.DisqusThreadPosts
import com.elrito.android.ui.extensions.android.view.StatusBarStyle
import com.elrito.android.ui.extensions.android.view.WindowKt
import com.elrito.android.ui.widget.SwipeActionHelper

import retrofit2.Call

import toolkit.android.core.util.extensions.content.prefs.provider.SwipeActionView
import toolkit.android.core.util.extensions.content.prefs.provider.delegate.SharedPrefsDelegate

class CommentsActivity: AppCompatActivity(), SwipeActionView, Commentable {

    private lateinit var binding: ActivityCommentsBinding

    private var forumId: String? = null
    private var threadId: String? = null

    override fun getCommentsForumId() = forumId

    override fun getCommentsThreadId() = threadId

    private lateinit var disqusThread: DisqusThread
    private var networkCall: Call<DisqusThreadPosts>? = null

    private var commentsEndlessLoader: CommentsEndlessLoader? = null

    // MARK: Activity Lifecycle methods.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // commentsDelegate is a lateinit companion field, so the activity must be launched through
        // start() or this line throws.
        commentsDelegate.onCommentsViewCreated(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_comments)

        forumId = intent?.extras?.getString(EXTRA_FORUM_ID)
        threadId = intent?.extras?.getString(EXTRA_THREAD_ID)

        // If no stored thread has this id, disqusThread stays uninitialised and the check below
        // closes the screen.
        commentsDelegate.realm
                .where(DisqusThread::class.java)
                .equalTo("id", threadId).findFirst()?.let {
                    disqusThread = it
                }

        // Every later step dereferences disqusThread, so the screen cannot be built without it.
        if (!this::disqusThread.isInitialized) {
            Log.e(TAG, "onCreate -> disqusThread is not initialised!")
            finish()
            return
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Masks uiMode down to its night bits; the value is null if resources or configuration is
        // missing, and then neither branch matches. Only light or undefined mode switches the
        // status bar to the Dark style.
        val nightModeFlags: Int? = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO || nightModeFlags == Configuration.UI_MODE_NIGHT_UNDEFINED) {
            window?.let { WindowKt.updateStatusBarStyle(it, StatusBarStyle.Dark) }
        }

        binding.toolbarBack.setOnClickListener {
            commentsDelegate.onBackButtonTapped(this)
            finish()
        }

        binding.isThreadClosed = disqusThread.isClosed

        val sortModes = resources.getStringArray(R.array.comments_sort_modes)
        val spinnerAdapter = ArrayAdapter(
                this, R.layout.comments_spinner_selected_textview,
                R.id.comments_spinner_label, sortModes)
        spinnerAdapter.setDropDownViewResource(R.layout.comments_spinner_dropdown_textview)
        binding.commentsSortSpinner.adapter = spinnerAdapter
        // The spinner's height is only known after layout, so post() runs the offset change
        // afterwards. For example, offset 0 with height 48 becomes 48, so the dropdown opens below
        // the spinner.
        binding.commentsSortSpinner.setPopupBackgroundDrawable(null)
        binding.commentsSortSpinner.post {
            binding.commentsSortSpinner.dropDownVerticalOffset =
                    binding.commentsSortSpinner.dropDownVerticalOffset + binding.commentsSortSpinner.height
        }

        // One instance serves as both the touch and the selection listener, so the flag set in
        // onTouch is seen by onItemSelected.
        val listener = SortSpinnerListener()
        binding.commentsSortSpinner.setOnTouchListener(listener)
        binding.commentsSortSpinner.onItemSelectedListener = listener
        // The saved order's ordinal becomes the spinner position, and an unknown saved string
        // falls back to 0. This programmatic selection reaches onItemSelected while userSelected
        // is still false, so it does not start a second sync.
        binding.commentsSortSpinner.setSelection(DisqusAPI.OrderBy.fromString(savedOrderBy)?.ordinal ?: 0)

        binding.swipeContainer.isEnabled = true
        // The refresh indicator is turned off in setNetworkCall once the call is cleared.
        binding.swipeContainer.setOnRefreshListener { syncComments() }

        binding.commentsList.layoutManager = LinearLayoutManager(this)

        val itemTouchHelper = ItemTouchHelper(swipeHelper)
        itemTouchHelper.attachToRecyclerView(binding.commentsList)

        // Starts the first load. The list stays without an adapter until the callback calls
        // setupAdapter.
        syncComments()
    }

    /**
     * Takes a View so it can act as a click handler. It does nothing when the thread is closed.
     */
    fun writeComment(view: View) {
        if (!disqusThread.isClosed) {
            commentsDelegate.writeComment(this, disqusThread)
        }
    }

    /**
     * Stored under this key, with Newest as the default.
     */
    private var savedOrderBy: String
            by SharedPrefsDelegate("com.elrito.android.comments.shared_preferences.SAVED_ORDER_BY", DisqusAPI.OrderBy.Newest.value)

    /**
     * Fulfils the SwipeActionView contract using the delegate's preferences.
     */
    override val sharedPreferences: SharedPreferences
        get() = commentsDelegate.sharedPreferences

    /**
     * Cancels the pending page request and the endless loader before the activity is torn down.
     */
    override fun onDestroy() {
        networkCall?.cancel()
        commentsEndlessLoader?.cancel()

        super.onDestroy()
    }

    // MARK: Private methods

    private fun syncComments(callback: ((Boolean) -> Unit)? = null) {
        // fromString may return null, and that null is passed on to the API call unchanged.
        val orderBy = DisqusAPI.OrderBy.fromString(savedOrderBy)

        "syncComments -> orderBy: $orderBy | networkCall: $networkCall".log()

        // Only one request may be pending. A refresh or sort change made during a request is
        // dropped, and the indicator stays on until that request clears networkCall.
        if (networkCall != null) {
            return
        }

        // The old adapter is removed while loading, and setupAdapter attaches a new one.
        binding.commentsList.adapter = null

        setNetworkCall(commentsDelegate.disqusAPI.disqusThreadPosts(
                disqusThread,
                orderBy,
                callback = ThreadPostsCallback(this, callback)))
    }

    /**
     * This is the only place that sets the loading flag. It is internal so that
     * ThreadPostsCallback can pass null when a request finishes.
     */
    internal fun setNetworkCall(networkCall: Call<DisqusThreadPosts>?) {
        this.networkCall = networkCall

        binding.isLoading = this.networkCall != null

        // The pull-to-refresh indicator is stopped only when no call is pending.
        if (this.networkCall == null && binding.swipeContainer.isRefreshing) {
            binding.swipeContainer.isRefreshing = false
        }
    }

    /**
     * Called after the fetched posts have been written to Realm.
     */
    fun setupAdapter() {
        val orderBy = DisqusAPI.OrderBy.fromString(savedOrderBy)

        "setupAdapter -> orderBy: $orderBy".log()

        // Returns every stored post of this forum and thread. The query applies no sort; orderBy
        // is only passed to the endless loader.
        val results = commentsDelegate.realm
                .where(DisqusPost::class.java)
                .equalTo("forum", disqusThread.forum)
                .equalTo("thread", disqusThread.id)
                .findAll()

        val adapter = CommentsAdapter(this, disqusThread, commentsDelegate, results)
        binding.commentsList.adapter = adapter
        // A new observer is registered for each new adapter, so the visibility stays in step with
        // later item changes.
        adapter.registerAdapterDataObserver(CommentCountObserver())

        // The previous loader is removed before it is replaced, so only one scroll listener
        // requests further pages.
        commentsEndlessLoader?.let {
            binding.commentsList.removeOnScrollListener(it)
        }

        commentsEndlessLoader = CommentsEndlessLoader(commentsDelegate, disqusThread, orderBy)

        commentsEndlessLoader?.let {
            binding.commentsList.addOnScrollListener(it)
        }

        // Sets the initial visibility from the query size, before the observer reports any change.
        updateUI(results.size)
    }

    /**
     * Every change event recomputes from the current adapter's total item count and ignores the
     * range arguments.
     */
    private inner class CommentCountObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateUI(getItemCount())
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            updateUI(getItemCount())
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            updateUI(getItemCount())
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            updateUI(getItemCount())
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateUI(getItemCount())
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateUI(getItemCount())
        }

        private fun getItemCount(): Int {
            return (binding.commentsList.adapter)?.itemCount ?: 0
        }
    }

    /**
     * The sort spinner needs at least two comments: with one comment the spinner is invisible, the
     * list is visible and the empty message is gone. With zero, the list is hidden and the empty
     * message is shown.
     */
    private fun updateUI(commentCount: Int) {
        binding.commentsSortSpinner.visibility =
                if (commentCount > 1) View.VISIBLE else View.INVISIBLE
        binding.commentsList.visibility =
                if (commentCount > 0) View.VISIBLE else View.INVISIBLE
        binding.commentEmptyMessage.visibility =
                if (commentCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * A left swipe opens the report dialog for the swiped post.
     */
    private val swipeHelper: SwipeActionHelper<CommentViewHolder> =
            object : SwipeActionHelper<CommentViewHolder>(SwipeActionHelper.SwipeDirection.Left) {
                override fun onSwipedLeft(position: Int) {
                    super.onSwipedLeft(position)
                    (binding.commentsList.adapter as? CommentsAdapter)?.getItem(position)?.let {
                        ReportPostFragment.show(this@CommentsActivity, it)
                    }

                    // Rebinding the row brings the swiped item back instead of leaving it swiped
                    // away.
                    binding.commentsList.adapter?.notifyItemChanged(position)
                }
            }

    private inner class SortSpinnerListener: AdapterView.OnItemSelectedListener, View.OnTouchListener {

        // Set once the user touches the spinner, so the initial selection does not trigger a sync.
        var userSelected = false

        override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
            "SortItemSelectedListener::onItemSelected -> position: $position".log()

            // Maps spinner positions to orders; any position other than 1 or 2 means Newest.
            val orderBy = when (position) {
                1 -> DisqusAPI.OrderBy.Oldest
                2 -> DisqusAPI.OrderBy.Best
                else -> DisqusAPI.OrderBy.Newest
            }

            "SortItemSelectedListener::onItemSelected -> orderBy: $orderBy".log()

            // The choice is saved even for programmatic selections.
            savedOrderBy = orderBy.value

            // Only a selection made after a touch notifies the delegate and reloads the comments.
            if (userSelected) {
                commentsDelegate.onCommentsOrderByChanged(this@CommentsActivity, disqusThread, orderBy)
                syncComments()
            } else {
                userSelected = false
            }
        }

        override fun onNothingSelected(parentView: AdapterView<*>) {
            syncComments()
        }

        /**
         * Returns false so the spinner still receives the touch and opens its dropdown.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            userSelected = true
            return false
        }
    }

    companion object {
        const val TAG = "CommentsActivity"

        const val EXTRA_FORUM_ID = "com.elrito.android.comments.intent.extra.FORUM_ID"
        const val EXTRA_THREAD_ID = "com.elrito.android.comments.intent.extra.THREAD_ID"

        /**
         * Assigned in start() and shared by every instance of the activity and by
         * ThreadPostsCallback.
         */
        internal lateinit var commentsDelegate: CommentsDelegate
        const val AUTHENTICATION_REQUEST_CODE = 3000

        /**
         * Stores the delegate before launching, and passes the thread's forum and id as extras for
         * onCreate to read.
         */
        fun start(context: Context, commentsDelegate: CommentsDelegate, disqusThread: DisqusThread) {
            this.commentsDelegate = commentsDelegate
            val intent = Intent(context, CommentsActivity::class.java)
            intent.putExtra(EXTRA_FORUM_ID, disqusThread.forum)
            intent.putExtra(EXTRA_THREAD_ID, disqusThread.id)
            context.startActivity(intent)
        }
    }
}
