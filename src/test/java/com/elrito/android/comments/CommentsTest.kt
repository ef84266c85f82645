/*
 * Runs the comments feature against a local comments server, with a separate in-memory Realm for
 * each test. setUp starts the server on a free port and opens a uniquely named Realm. It then
 * builds the delegate with a sign-in check that reads the signedIn field and stores the server's
 * URL in the delegate's preferences. openComments gives a CommentsButton a commentable, waits for
 * its thread to reach Realm, checks the count, taps the button and builds CommentsActivity from
 * the started intent. rowTexts and writeComment give tests a laid-out list and a submitted
 * write-comment dialog, and waitUntil polls with the main looper idled between checks.
 */
package com.elrito.android.comments

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elrito.android.comments.databinding.CommentListItemBinding
import com.elrito.android.mobileapi.model.Commentable
import com.elrito.android.mobileapi.model.disqus.DisqusPost
import com.elrito.android.mobileapi.model.disqus.DisqusThread
import commentsserver.CommentsServer
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.elrito.cnet.TestStart

/**
 * The comments job as the app joins it: a CommentsButton over a commentable item fetches its thread
 * from the comments server, a tap opens CommentsActivity, which lists the thread's posts; writing a
 * comment, liking and the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    private lateinit var server: CommentsServer
    private lateinit var realm: Realm
    /**
     * The delegate's lambda reads this at each check, so a test can change it after the delegate
     * is built.
     */
    private var signedIn = true
    private lateinit var delegate: AppCommentsDelegate

    @Before
    fun setUp() {
        server = CommentsServer.start(0)
        val app = TestStart.startApplication()
        Realm.init(app)
        // nanoTime in the name keeps each test's Realm apart, and inMemory means nothing is
        // written to disk.
        realm = Realm.getInstance(RealmConfiguration.Builder().name("comments_${System.nanoTime()}.realm").inMemory().build())
        delegate = AppCommentsDelegate(app, realm) { signedIn }
        // Clearing first drops any URL left from earlier, so the stored URL is this test's server.
        delegate.sharedPreferences.edit().clear()
                .putString(AppCommentsDelegate.COMMENTS_API_URL, server.baseUrl).commit()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        // Checks first, then sleeps 10 ms and idles the main looper; the assert fails with the
        // label only once ten seconds pass with the condition still false.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens the comments of the item with these ids as a tap on its comments button does. */
    private fun openComments(threadIdent: String): CommentsActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = CommentsButton(host, null)
        button.commentsDelegate = delegate
        button.commentable = object : Commentable {
            override fun getCommentsForumId() = "site-news"
            override fun getCommentsThreadId() = threadIdent
        }
        // The button fetches the thread as soon as its commentable is set; the thread's row
        // appearing in Realm shows the lookup ended.
        waitUntil("the thread") { realm.where(DisqusThread::class.java).findFirst() != null }
        val count = androidx.databinding.DataBindingUtil.getBinding<com.elrito.android.comments.databinding.CommentsButtonBinding>(button.getChildAt(0))!!.commentsCount
        // article-1 is expected to report 15 comments and any other id 0, the same counts the list
        // tests wait for.
        assertEquals(if (threadIdent == "article-1") "15" else "0", count.text.toString())
        button.getChildAt(0).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CommentsActivity::class.java.name, intent.component?.className)
        // The tap only records the intent, and the activity is then built from it with its full
        // lifecycle.
        return Robolectric.buildActivity(CommentsActivity::class.java, intent).setup().get()
    }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.comments_list)!!

    private fun rowTexts(activity: Activity): List<String> {
        val list = list(activity)
        // A 20000-pixel height lets many rows get attached child views at once, and only attached
        // children are read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as CommentViewHolder).binding.commentCellMessage.text.toString()
        }
    }

    private fun writeComment(activity: CommentsActivity, message: String): WriteCommentFragment {
        activity.findViewById<View>(R.id.write_comment_layout)!!.performClick()
        // Idling lets the fragment transaction commit, so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(WriteCommentFragment.TAG) as WriteCommentFragment
        val view = fragment.requireView()
        val binding = androidx.databinding.DataBindingUtil.getBinding<com.elrito.android.comments.databinding.FragmentWriteCommentBinding>(view)!!
        binding.commentMessage.setText(message)
        // The fragment is returned so that a caller can check whether the dialog stayed after the
        // submit.
        binding.commentsSubmitComment.performClick()
        return fragment
    }

    @Test
    fun aButtonGivenTheNextItemBeforeItsLookupEndsShowsAndOpensThatItemsThread() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = CommentsButton(host, null)
        button.commentsDelegate = delegate
        button.commentable = object : Commentable {
            override fun getCommentsForumId() = "site-news"
            override fun getCommentsThreadId() = "article-1"
        }
        // A reused row gets its next item while the first lookup is still out.
        button.commentable = object : Commentable {
            override fun getCommentsForumId() = "site-news"
            override fun getCommentsThreadId() = "article-2"
        }
        waitUntil("the thread") { realm.where(DisqusThread::class.java).findFirst() != null }
        val count = androidx.databinding.DataBindingUtil.getBinding<com.elrito.android.comments.databinding.CommentsButtonBinding>(button.getChildAt(0))!!.commentsCount
        // The count shows the second item's 0 rather than the first's 15, so the late answer for
        // article-1 did not overwrite the row.
        assertEquals("0", count.text.toString())
        button.getChildAt(0).performClick()
        // The started intent carries the second item's thread id, not the first's.
        assertEquals("7002", shadowOf(host).nextStartedActivity.getStringExtra(CommentsActivity.EXTRA_THREAD_ID))
    }

    @Test
    fun threadCommentsAreListedAndAWrittenCommentIsAdded() {
        val activity = openComments("article-1")
        waitUntil("the posts") { list(activity).adapter?.itemCount == 15 }
        // Newest first, the order the screen asks for by default.
        assertEquals("Thanks for the comparison table.", rowTexts(activity).first())
        // The sort spinner shows, since the default newest-first order is a choice the user can
        // change.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.comments_sort_spinner)!!.visibility)
        // The header, the write-a-comment button over the sort spinner, sits above the list.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Positions are taken in window coordinates, so views under different parents can be
        // compared.
        fun top(id: Int) = IntArray(2).also { activity.findViewById<View>(id)!!.getLocationInWindow(it) }[1]
        fun bottom(id: Int) = top(id) + activity.findViewById<View>(id)!!.height
        assertTrue(bottom(R.id.write_comment_layout) <= top(R.id.comments_sort_spinner))
        assertTrue(bottom(R.id.comments_sort_spinner) <= top(R.id.comments_list))
        assertTrue(activity.findViewById<View>(R.id.comments_list)!!.height > 0)

        writeComment(activity, "Looking forward to the full review.")
        // The list grows from 15 to 16 once the server accepts the comment and the post is stored.
        waitUntil("the new comment") { list(activity).adapter?.itemCount == 16 }
        val stored = realm.where(DisqusPost::class.java).equalTo("message", "Looking forward to the full review.").findFirst()
        assertNotNull(stored)
        // The stored post carries the author name that the server reports for the signed-in user.
        assertEquals("Sam Reader", stored!!.author?.name)
    }

    @Test
    fun aBlankCommentIsNotSentAndTheDialogStays() {
        val activity = openComments("article-1")
        waitUntil("the posts") { list(activity).adapter?.itemCount == 15 }
        val fragment = writeComment(activity, "   ")
        // When nothing is sent there is no event to wait for, so a fixed pause and an idle give a
        // send that should not happen time to show.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.isAdded)
        assertEquals(15, realm.where(DisqusPost::class.java).findAll().size)
    }

    @Test
    fun signedOutWritingAsksForSignInAndSendsNothing() {
        var asked: Any? = null
        signedIn = false
        // The delegate is replaced before openComments runs, so the button and the screen both use
        // this one; authenticate only records the entry point it is given.
        delegate = object : AppCommentsDelegate(RuntimeEnvironment.getApplication(), realm, { signedIn }) {
            override fun authenticate(fragment: androidx.fragment.app.Fragment, requestCode: Int,
                                      entryPoint: com.elrito.android.mobileapi.model.UserAuthEntryPoint) {
                asked = entryPoint
            }
        }
        val activity = openComments("article-1")
        waitUntil("the posts") { list(activity).adapter?.itemCount == 15 }
        writeComment(activity, "Hello")
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.elrito.android.mobileapi.model.UserAuthEntryPoint.CommentsPost, asked)
        // The count stays at 15, so no post was stored while signed out.
        assertEquals(15, realm.where(DisqusPost::class.java).findAll().size)
    }

    @Test
    fun aLikeCountsAndASecondTapWithdrawsIt() {
        val activity = openComments("article-1")
        waitUntil("the posts") { list(activity).adapter?.itemCount == 15 }
        // rowTexts lays out the list, so findViewHolderForAdapterPosition has a holder for row 0.
        rowTexts(activity)
        val row = list(activity).findViewHolderForAdapterPosition(0) as CommentViewHolder
        // The test reads likes and isLikedByUser on this same item object after each tap.
        val post = (list(activity).adapter as CommentsAdapter).getItem(0)!!
        val before = post.likes
        row.binding.commentCellVoteLayout.performClick()
        waitUntil("the like") { post.isLikedByUser }
        assertEquals(before + 1, post.likes)

        // Laid out again because the like rebinds the row, and position 0 may then have a new
        // holder.
        rowTexts(activity)
        val again = list(activity).findViewHolderForAdapterPosition(0) as CommentViewHolder
        again.binding.commentCellVoteLayout.performClick()
        waitUntil("the withdrawn like") { !post.isLikedByUser }
        assertEquals(before, post.likes)
    }

    @Test
    fun aClosedThreadOffersNoWritingAndSaysSo() {
        val activity = openComments("article-2")
        // A closed thread has no posts, so the wait is only for the adapter to be set.
        waitUntil("the empty list") { list(activity).adapter != null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.write_comment_layout)!!.visibility)
        activity.findViewById<View>(R.id.write_comment_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The write button is visible, but tapping it adds no write-comment dialog.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(WriteCommentFragment.TAG))
        val texts = mutableListOf<CharSequence>()
        fun collect(v: View) {
            if (v is TextView) texts.add(v.text)
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        // Every TextView in the window is collected, and one of them must show the closed-thread
        // message.
        assertTrue(texts.toString(), texts.any { it.toString() == activity.getString(R.string.comments_closed_thread_no_comments) })
    }

    @Test
    fun aReplyIsStoredRightAfterItsParent() {
        val activity = openComments("article-1")
        waitUntil("the posts") { list(activity).adapter?.itemCount == 15 }
        rowTexts(activity)
        val parent = (list(activity).adapter as CommentsAdapter).getItem(2)!!
        (list(activity).findViewHolderForAdapterPosition(2) as CommentViewHolder).binding.commentCellReply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(WriteCommentFragment.TAG) as WriteCommentFragment
        val binding = androidx.databinding.DataBindingUtil.getBinding<com.elrito.android.comments.databinding.FragmentWriteCommentBinding>(fragment.requireView())!!
        binding.commentMessage.setText("Agreed.")
        binding.commentsSubmitComment.performClick()
        // The list grows from 15 to 16 once the reply is stored.
        waitUntil("the reply") { list(activity).adapter?.itemCount == 16 }

        val reply = realm.where(DisqusPost::class.java).equalTo("message", "Agreed.").findFirst()!!
        // The reply records its parent's id and sits one depth level below it.
        assertEquals(parent.id, reply.parentId)
        assertEquals(parent.depth + 1, reply.depth)
        val stored = realm.where(com.elrito.android.mobileapi.model.disqus.DisqusThreadPosts::class.java)
                .equalTo("thread", "7001").findFirst()!!.posts.map { it.id }
        // In the thread's stored post list, the reply comes at the index right after its parent's.
        assertEquals(stored.indexOf(parent.id) + 1, stored.indexOf(reply.id))
    }

    @Test
    fun reportingAPostThanksTheUserAndClosesTheSheet() {
        val activity = openComments("article-1")
        waitUntil("the posts") { list(activity).adapter?.itemCount == 15 }
        val post = (list(activity).adapter as CommentsAdapter).getItem(0)!!
        // What a left swipe on the row does.
        ReportPostFragment.show(activity, post)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(ReportPostFragment.TAG) as ReportPostFragment
        val reasons = sheet.binding.flagCommentOptionsList
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        reasons.layout(0, 0, 1080, 4000)
        // The sheet's reason list is laid out so its rows exist, and it has one entry for each
        // value in the active flag-options array.
        assertEquals(activity.resources.getIntArray(R.array.comments_comment_flag_options_active).size, reasons.adapter!!.itemCount)
        // The first reason's clickable view is two levels down: the list's first child holds a row
        // whose first child is tapped.
        val row = (reasons.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        row.getChildAt(0).performClick()
        // The toast must show the thanks string, which is how the report's answer becomes visible.
        waitUntil("the thanks") {
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == activity.getString(R.string.comments_comment_flag_thanks_for_feedback)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // After the thanks, the report sheet is no longer attached, so it closed on its own.
        assertFalse(sheet.isAdded)
    }
}
