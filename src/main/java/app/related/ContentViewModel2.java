/*
 * Immutable view model carrying one title string. The title may be null, since the constructor
 * does not check it.
 */
package app.related;

import com.elrito.android.ui.contentrendering.ViewModel;

public final class ContentViewModel2 extends ViewModel {
   public final String title;

   public ContentViewModel2(String title) {
      this.title = title;
   }

   public final String getTitle() {
      return this.title;
   }
}
