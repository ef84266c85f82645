/*
 * Binds one Content item into a product-category list row. The constructor attaches a parallax
 * listener to the image once per holder. Each bind sizes the name container when the root is a
 * ProductCategoryConstraintLayout, sets a fresh view model and click listener, then flushes the
 * bindings.
 */
package app.fenmetra

import android.graphics.Point
import android.view.View
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.elrito.android.ui.widget.ParallaxImageViewListener
import com.elrito.cnet.PagedContentActivity
import com.elrito.cnet.sections.products.ProductCategoryConstraintLayout
import app.analytics.AnalyticsEvents
import app.analytics.TagQueryRegistry
import app.content2.ContentViewModel2

class ProductArticleViewHolder(override val binding: ProductCategoryListItemBinding, val tagQueryProvider: TagQueryRegistry)
    : BindingViewHolder(binding) {

    init {
        // The as? cast passes null when the root has no View parent yet.
        val listener = ParallaxImageViewListener(binding.categoryImage, binding.root.parent as? View,
                null,
                1.02f,
                Point(0, -40))
        binding.categoryImage.viewTreeObserver.addOnPreDrawListener(listener)
    }

    fun bind(content: Content, position: Int) {
        val parent = binding.root
        if (parent is ProductCategoryConstraintLayout) {
            // Integer division runs before conversion, so an offset width of 201 gives 100f.
            binding.categoryNameContainer.translationX = (parent.offScreenOffsetWidth / 2).toFloat()
            // For example, a screen width of 1080 with right padding 40 gives 1040.
            binding.categoryNameContainer.layoutParams.width = parent.screenWidth - binding.categoryNameContainer.paddingRight
        }
        val context = binding.root.context
        binding.setCategory(ContentViewModel2(context, content, null, null, null, null, null, 0x7c, null))
        binding.setClickListener(ProductArticleClickListener(content, position, tagQueryProvider))
        // Applies the bindings now, so a recycled row shows the new item at once.
        binding.executePendingBindings()
    }

    class ProductArticleClickListener(val content: Content, val position: Int, val tagQueryProvider: TagQueryRegistry) : PagedContentActivity.ContentClickHandler(
            PagedContentActivity.DataSource.FenmeTra,
            content.contentType,
            content.id,
            content.slug,
            content.apiUUID, false) {

        override fun onClick(view: View) {
            // The position is recorded before the parent handler handles the click.
            tagQueryProvider.addTagQuery(AnalyticsEvents.InteractionType.BestCollection, position, null, null)
            super.onClick(view)
        }
    }
}
