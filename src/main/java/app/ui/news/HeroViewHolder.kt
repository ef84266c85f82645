/*
 * Top item of the news list, holding the filter cell. Tapping the cell marks the filter menu as
 * opened and shows the filter bottom sheet. Applying a filter shows a progress indicator, and the
 * next text change in the filter label hides it again. Each time the view attaches, the label is
 * rebuilt from the selected filters, and the setText call there fires that watcher.
 */
package app.ui.news

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.news.NewsFilterBottomSheet
import app.newsfilter.NewsFilterContext
import com.elrito.android.ui.widget.SwipeGesture
import com.elrito.android.ui.widget.TouchThroughViewHolder
import com.elrito.cnet.R
import javax.inject.Inject
import tracking.ContextData

/**
 * An special [BindingViewHolder] that optionally listens to a touch gesture.
 */
@Suppress("CanBePrimaryConstructorProperty")
internal class HeroViewHolder(
    override val binding: NewsListTopItemBinding,
    touchTarget: View,
    private val childFragmentManager: FragmentManager,
    contextData: ContextData
) : TouchThroughViewHolder(binding, touchTarget, SwipeGesture.Direction.Vertical) {

    @Inject
    lateinit var newsFilterContext: NewsFilterContext

    init {
        val application =
            binding.root.context.applicationContext as com.elrito.cnet.Application

        application.applicationComponent.inject(this)

        with(binding) {
            filterCell.setOnClickListener {

                newsFilterContext.setFilterMenuOpened(true)

                // listener is declared below this block, but the lambda reads it only on a click
                // after construction, so it is set by then.
                NewsFilterBottomSheet.show(childFragmentManager, listener, contextData)

            }

            filterText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                    }

                    override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                        // isShown is false if any ancestor is hidden, and in that case visibility
                        // is left as it is.
                        if (progressIndicator.isShown) {
                            progressIndicator.visibility = View.GONE
                        }
                    }

                    override fun afterTextChanged(editable: Editable?) = Unit
                }
            )
        }

        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
            // Full span makes the hero cover every column of a staggered grid. Under any other
            // layout manager, the as? cast yields null and nothing is set.
            isFullSpan = true
        }
    }

    private val listener = object : NewsFilterBottomSheet.Listener {
        override fun onFilterApplied() {
            binding.progressIndicator.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // lets see if we can do a simple check for filters that are chosen

        val pillLabels = newsFilterContext.selectedFilters().map { it.label }
        val pillsText = with(binding) {
            when {
                pillLabels.size > 2 -> {
                    // With labels A, B, C and D this gives "A, B, " followed by filter_heading
                    // formatted with "2".
                    pillLabels.joinToString(", ", limit = 2, truncated = root.context.getString(R.string.filter_heading, (pillLabels.size - 2).toString()))
                }
                pillLabels.isEmpty() -> {
                    // With no filters selected, the label shows the latest-news title.
                    root.context.getString(R.string.title_news_latest)
                }
                else -> {
                    // One or two labels give "A" or "A AND B".
                    pillLabels.joinToString(" AND ")
                }
            }
        }

        binding.filterText.setText(pillsText)

    }

}
