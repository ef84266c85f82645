package com.elrito.cnet.sections.products

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.fenmetra.BestListThreadButtonBinding
import com.elrito.android.mobileapi.model.Thread
import com.elrito.cnet.R
import com.google.android.flexbox.FlexboxLayout
import io.realm.RealmList

/**
 * A FlexboxLayout subclass which allows a user to toggle between threads.
 */
class BestListThreadSelectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /** Instance to handle selections */
    var delegate: Delegate? = null

    /** [Thread]s to use to populate the layout */
    var threads: RealmList<Thread>? = null
        set(value) {
            removeAllViewsInLayout()

            if (value != null && value.isNotEmpty()) {

                // Setup view children
                val inflater = LayoutInflater.from(context)
                for (thread in value) {
                    val binding = BestListThreadButtonBinding.inflate(inflater)
                    binding.setThread(thread)
                    // The tag carries the thread, so the click listener and the selection loop can
                    // map a button back to it.
                    binding.toggleButton.tag = thread
                    binding.toggleButton.setOnClickListener { v -> setSelectedThread(v.tag as Thread, true) }
                    addView(binding.root)
                }

                // Select the first thread, or the earlier selection when the reassigned list holds
                // it, so its new button is checked and the delegate is told.
                val kept = selectedThread?.takeIf { it.isValid }?.id
                (value.firstOrNull { it.id == kept } ?: value.first())?.let { setSelectedThread(it, false) }
            }
        }

    // Currently selected thread
    private var selectedThread: Thread? = null

    interface Delegate {
        fun onThreadSelected(thread: Thread, position: Int, wasTapped: Boolean)
    }

    init {
        // Setup placeholder content if in edit mode
        if (isInEditMode) {
            // Six placeholder buttons appear only in the layout editor.
            val inflater = LayoutInflater.from(context)
            (1..6).forEach { _ -> inflater.inflate(R.layout.template_best_list_thread_button, this, true) }
        }
    }

    /**
     * When this view should select a particular thread.
     *
     * @param thread Thread
     * @param wasTapped whether or not a user explicitly selected this thread
     */
    fun setSelectedThread(thread: Thread, wasTapped: Boolean) {
        Log.v("BestListThreadSelectorLayout", "setSelectedThread -> thread: $thread | wasTapped: $wasTapped")

        selectedThread = thread
        var position = 0

        val childCount = childCount
        for (index in 0 until childCount) {

            // Extract the binding and thread
            val binding = DataBindingUtil.getBinding<BestListThreadButtonBinding>(getChildAt(index))

            // Check it
            if (binding != null) {
                // Threads are matched by id rather than by reference, so a different Realm
                // instance of the same thread still checks its button.
                binding.toggleButton.isChecked = thread.id == (binding.toggleButton.tag as? Thread)?.id
                // Position stays 0 when no child matches, so the delegate then gets 0.
                if (binding.toggleButton.isChecked) position = index
            }
        }

        // Alert the delegate
        delegate?.onThreadSelected(thread, position, wasTapped)
    }

    /**
     * On resume, re-selects the current thread if it is still valid. This ensures that the selected thread stays in sync.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Only a thread whose Realm object is still valid is re-selected; the delegate is told
        // again on every resume, with wasTapped false.
        selectedThread?.takeIf { it.isValid }?.let { setSelectedThread(it, false) }
    }
}
