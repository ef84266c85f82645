/*
 * View holder for ContentViewModel2 items. It keeps the RelatedListTitleBinding it was built with
 * and returns it from getBinding as that concrete type.
 */
package app.related;

import app.databinding.RelatedListTitleBinding;

import com.elrito.android.ui.contentrendering.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ContentViewHolder extends ViewHolder<ContentViewModel2> {
   public final RelatedListTitleBinding binding;

   public ContentViewHolder(RelatedListTitleBinding binding) {
      super(binding);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   @Override
   public RelatedListTitleBinding getBinding() {
      return this.binding;
   }
}
