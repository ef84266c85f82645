/*
 * Opens a list item in a paged detail screen. The click handler records the list's data source and
 * the tapped item's id, slug, UUID and content type as Crashlytics keys, puts them in an Intent
 * and starts this activity. On first creation the activity copies those extras into a new Bundle.
 * It then picks a ContentPagerFragment subclass from the data source name, adds any extra that
 * source needs, and places the fragment in the container. The layout is then pulled up by the top
 * window inset.
 */
package com.elrito.cnet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.bookmarks.BookmarksFragment
import app.content2.ContentPagerFragment
import app.featured.FeaturedFragment
import app.home.BaseActivity
import app.home.FragmentContainerBinding
import app.ui.news.RiverFragment
import app.fenmetra.BestProductsFragment
import app.fenmetra.ContentRiverFragment
import app.related.RelatedContentFragment
import app.search.SearchResultsFragment
import app.universal.list.UniversalListFragment
import com.elrito.android.mobileapi.model.ContentType
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PagedContentActivity : BaseActivity() {
    lateinit var binding: FragmentContainerBinding

    /**
     * Each constant's name is sent as a string and read back with valueOf, so the handler and
     * createContentFragment must use exactly the same names.
     */
    enum class DataSource {
        News,
        Featured,
        Products,
        FenmeTra,
        Related,
        Search,
        Bookmarks,
        Deals,
        FeaturedDeals,
        UniversalList
    }

    open class ContentClickHandler @JvmOverloads constructor(
        val dataSource: DataSource,
        val contentType: ContentType,
        val contentId: String,
        val contentSlug: String,
        val contentApiUUID: String,
        val hasNudge: Boolean? = null,
        val extras: Bundle? = null
    ) {
        open fun onClick(view: View) {
            // Crashlytics attaches these custom keys to later crash reports, so a crash in the
            // opened screen shows which item was tapped; null extras are stored as an empty
            // string.
            FirebaseCrashlytics.getInstance()
                    .setCustomKey("Handler::onClick[dataSource]", dataSource.toString())
            FirebaseCrashlytics.getInstance()
                    .setCustomKey(
                            "Handler::onClick[contentType]",
                            contentType.toString()
                    )
            FirebaseCrashlytics.getInstance()
                .setCustomKey("Handler::onClick[contentId]", contentId)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("Handler::onClick[contentSlug]", contentSlug)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("Handler::onClick[extras]", extras?.toString() ?: "")
            val context = view.context
            val intent = Intent(context, PagedContentActivity::class.java)
            intent.putExtra("data_source_name", dataSource.toString())
            intent.putExtra("current_item_uuid", contentApiUUID)
            intent.putExtra("current_item_content_type", contentType.toString())
            intent.putExtra("current_item_id", contentId)
            intent.putExtra("current_item_slug", contentSlug)
            // Extras are merged after the fixed keys, so an entry in extras with the same key,
            // such as current_item_id, replaces the value set above.
            if (extras != null) {
                intent.putExtras(extras)
            }
            // The flag is added only when known, so onCreate's hasExtra check can tell a missing
            // value from false.
            if (hasNudge != null) {
                intent.putExtra("current_item_has_nudge", hasNudge)
            }
            context.startActivity(intent)
        }
    }

    /**
     * A missing data_source_name becomes "", and valueOf throws IllegalArgumentException for it or
     * for any unknown name. The when covers every constant and has no else, so a new constant
     * needs a branch here. Source-specific values are written into the caller's bundle.
     */
    fun createContentFragment(bundle: Bundle): ContentPagerFragment {
        val sourceName = intent.getStringExtra("data_source_name") ?: ""
        val source = DataSource.valueOf(sourceName)
        val fragment: ContentPagerFragment = when (source) {
            DataSource.News -> RiverFragment()
            // These branches name other packages' RiverFragment in full, because the imported
            // RiverFragment is app.ui.news.RiverFragment.
            DataSource.Deals -> app.deals.RiverFragment()
            DataSource.Featured -> FeaturedFragment()
            DataSource.Related -> {
                bundle.putStringArray(
                            "related_content_ids",
                            intent.getStringArrayExtra("related_content_ids")
                )
                RelatedContentFragment()
            }
            DataSource.Products -> {
                bundle.putString("thread_id", intent.getStringExtra("thread_id"))
                BestProductsFragment()
            }
            DataSource.FenmeTra -> ContentRiverFragment()
            DataSource.Search -> {
                bundle.putString("search_query", intent.getStringExtra("search_query"))
                SearchResultsFragment()
            }

            DataSource.Bookmarks -> BookmarksFragment()
            DataSource.FeaturedDeals -> app.content.RiverFragment()
            DataSource.UniversalList -> {
                bundle.putString(
                        "universal_list_id",
                        intent.getStringExtra("universal_list_id")
                )
                UniversalListFragment()
            }
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<FragmentContainerBinding>(this, R.layout.activity_paged_content)
        this.binding = binding
        // After recreation the fragment manager restores the existing fragment; adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val bundle = Bundle()
            bundle.putString(
                    "current_item_uuid",
                    intent.getStringExtra("current_item_uuid")
            )
            bundle.putString(
                    "current_item_content_type",
                    intent.getStringExtra("current_item_content_type")
            )
            bundle.putString(
                    "current_item_id",
                    intent.getStringExtra("current_item_id")
            )
            bundle.putString(
                    "current_item_slug",
                    intent.getStringExtra("current_item_slug")
            )

            // The fragment reads this under content_has_nudge; if the intent has no flag, the
            // bundle has no key.
            if (intent.hasExtra("current_item_has_nudge")) {
                bundle.putBoolean("content_has_nudge", intent.getBooleanExtra("current_item_has_nudge", false))
            }
            supportFragmentManager.beginTransaction()
                    .replace(binding.detailsFragmentContainer.id, createContentFragment(bundle))
                    .commit()
        }
        // The cast needs the root's parent to be a FrameLayout. The same params object is changed
        // each time insets are applied: a 24 px top inset gives topMargin -24. The insets are
        // returned unconsumed.
        val params = binding.root.layoutParams as FrameLayout.LayoutParams
        // Shift the content up under the status bar
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            val top = insets.systemWindowInsetTop
            params.topMargin = -top
            insets
        }

    }

    companion object
}
