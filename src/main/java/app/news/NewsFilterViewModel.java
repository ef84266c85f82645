/*
 * Wraps one required NewsFilter as a renderable view model and exposes the filter and its label
 * for binding.
 */
package app.news;

import com.elrito.android.ui.contentrendering.ViewModel;
import com.elrito.cnet.services.firebase.models.NewsFilter;

import kotlin.jvm.internal.Intrinsics;

public final class NewsFilterViewModel extends ViewModel {
   public final NewsFilter filter;

   public NewsFilterViewModel(NewsFilter filter) {
      Intrinsics.checkNotNullParameter(filter, "filter");
      this.filter = filter;
   }

   public final NewsFilter getFilter() {
      return this.filter;
   }

   /**
    * Reads the label from the filter on every call rather than caching it.
    */
   public final String getFilterLabel() {
      return this.filter.getLabel();
   }
}
