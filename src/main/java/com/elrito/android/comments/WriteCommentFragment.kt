/*
 * Shows a dialog for writing a top-level comment or a reply to a post in the thread open in
 * CommentsActivity. onAttach loads the thread from Realm using the activity's thread id.
 * onCreateView resolves the optional reply target from ARG_POST_ID, inflates the binding, and
 * focuses the message field with the soft keyboard. The bound ViewModel's submit either asks the
 * delegate to authenticate or sends the message and waits. submitCallback clears the wait and
 * closes the dialog on success, or shows the API errors. Returning from authentication and onStart
 * both re-evaluate the bound authenticated property.
 */
package com.elrito.android.comments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.elrito.android.comments.databinding.FragmentWriteCommentBinding
import com.elrito.android.mobileapi.MobileAPIError
import com.elrito.android.mobileapi.model.UserAuthEntryPoint
import com.elrito.android.mobileapi.model.disqus.DisqusPost
import com.elrito.android.mobileapi.model.disqus.DisqusThread
import com.elrito.android.ui.extensions.android.view.StatusBarStyle
import com.elrito.android.ui.extensions.android.view.WindowKt

internal class WriteCommentFragment : AppCompatDialogFragment() {

    private lateinit var binding: FragmentWriteCommentBinding
    private lateinit var disqusThread: DisqusThread
    private var commentsActivity: CommentsActivity? = null
    private var replyTo: DisqusPost? = null

    /**
     * Read from CommentsActivity's companion on every access instead of being stored in the
     * fragment.
     */
    private val commentsDelegate: CommentsDelegate
        get() = CommentsActivity.commentsDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Null when the host is not a CommentsActivity; the thread id lookup then uses null, no
        // toolbar is installed, and submit sends nothing.
        commentsActivity = context as? CommentsActivity

        val commentsThreadId = commentsActivity?.commentsThreadId
        commentsDelegate.realm.run {
            val disqusThreadRealm =
                    where(DisqusThread::class.java).equalTo("id", commentsThreadId).findFirst()
            // disqusThread is assigned only when a thread with that id is stored.
            if (disqusThreadRealm != null) {
                disqusThread = disqusThreadRealm
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentWriteCommentBinding.inflate(inflater, container, true)

        // Null when the argument is absent or no stored post has that id; a null value makes
        // submit post a top-level comment.
        replyTo = arguments?.getString(ARG_POST_ID)?.let { postId ->
            commentsDelegate.realm.let { realm ->
                realm.where(DisqusPost::class.java).equalTo("id", postId).findFirst()
            }
        }

        commentsActivity?.run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        binding.toolbarClose.setOnClickListener {
            hideKeyboard()
            dismiss()
        }

        binding.viewModel = ViewModel()
        // Posted to the view's queue so that the focus request and keyboard request run after the
        // view is attached.
        binding.commentMessage.post {
            binding.commentMessage.run {
                requestFocus()

                (this@WriteCommentFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                    toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
            }
        }

        return binding.root
    }

    override fun getTheme() = R.style.WriteCommentTheme

    /**
     * Runs for any result code, so the bound UI picks up the new authentication state whether or
     * not sign-in succeeded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_AUTHENTICATE) {
            binding.notifyPropertyChanged(BR.authenticated)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
            (super.onCreateDialog(savedInstanceState) as Dialog).apply {
                // Resizes the dialog when the keyboard opens, so the input area is not covered.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setWindowAnimations(R.style.CommentsTheme_WriteCommentSlide)

        // The dark status bar style is applied only in light or undefined night mode.
        val nightModeFlags = resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        if ((nightModeFlags == Configuration.UI_MODE_NIGHT_NO) ||
                (nightModeFlags == Configuration.UI_MODE_NIGHT_UNDEFINED)) {

            dialog?.window?.let { window ->
                WindowKt.updateStatusBarStyle(window, StatusBarStyle.Dark)
            }
        }

        binding.viewModel?.updateUI()
    }

    private fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                as? InputMethodManager)?.run {
            hideSoftInputFromWindow(binding.commentMessage.windowToken, 0)
        }
    }

    /**
     * Success hides the keyboard and closes the dialog; a MobileAPIError shows its messages joined
     * in a toast; any other error only ends the wait.
     */
    private val submitCallback:(error: Throwable?)->Unit = { error: Throwable? ->
        binding.viewModel?.waitingForRemoteData = false

        when(error) {
            null -> {
                hideKeyboard()
                dismiss()
            }
            is MobileAPIError -> {
                Toast.makeText(commentsActivity, error.errorMessages?.joinToString(),
                        Toast.LENGTH_LONG).show()
            }
        }
    }

    inner class ViewModel : BaseObservable() {

        /**
         * Besides driving the bound progress state, this flag makes submit ignore taps while a
         * request is pending.
         */
        @Bindable
        var waitingForRemoteData: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.waitingForRemoteData)
            }

        @Bindable var message = ""

        @Bindable
        fun isAuthenticated() = commentsDelegate.isAuthenticated

        /**
         * A blank message or a pending request does nothing. A user who is not authenticated is
         * sent to authentication, with the entry point chosen by whether this is a reply.
         */
        fun submit() {
            val post = replyTo
            if (commentsDelegate.isAuthenticated) {
                if (!waitingForRemoteData && message.isNotBlank()) {
                    commentsActivity?.let {
                        waitingForRemoteData = true

                        if (post != null) {
                            commentsDelegate.submitReply(it, disqusThread, post, message, submitCallback)
                        } else {
                            commentsDelegate.submitComment(it, disqusThread, message, submitCallback)
                        }
                    }
                }
            } else {
                commentsDelegate.authenticate(this@WriteCommentFragment, REQ_AUTHENTICATE,
                        if (post != null) UserAuthEntryPoint.CommentsReply else UserAuthEntryPoint.CommentsPost)
            }
        }

        fun updateUI() {
            notifyPropertyChanged(BR.authenticated)
        }

    }

    companion object {
        // Request code for the authentication screen
        private const val REQ_AUTHENTICATE = 3000

        const val TAG = "WriteCommentFragment"
        /**
         * Carries only the id of the reply target; the post itself is looked up again in Realm by
         * onCreateView.
         */
        const val ARG_POST_ID = "com.elrito.android.comments.fragment.argument.POST_ID"

        fun show(commentsActivity: CommentsActivity, replyTo: DisqusPost? = null) {
            val fragment = WriteCommentFragment()
            val args = Bundle().apply {
                // When replyTo is null, the stored value is null, so the dialog opens for a
                // top-level comment.
                putString(ARG_POST_ID, replyTo?.id)
            }
            fragment.arguments = args

            fragment.show(commentsActivity.supportFragmentManager, TAG)
        }

    }

}
