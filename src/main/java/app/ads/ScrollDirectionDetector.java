/*
 * Turns successive RecyclerView scroll callbacks into UP or DOWN direction events. Each onScrolled
 * call reads the first visible adapter position and the top edge of child 0. It compares them with
 * the pair saved by the previous call and notifies the listener through dispatchUp or
 * dispatchDown. It then stores the new pair for the next comparison.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class ScrollDirectionDetector {
   public static final ScrollDirectionDetector.Companion Companion = new ScrollDirectionDetector.Companion((DefaultConstructorMarker)null);
   /**
    * Last direction sent to the listener. It stays null until the first dispatch.
    */
   public ScrollDirection direction;
   public final ScrollDirectionDetector.OnDirectionChangedListener listener;
   /**
    * Top edge of child 0 from the previous call, in pixels. Only compared when the first visible
    * position is unchanged.
    */
   public int previousOffset;
   public int previousPosition;

   public ScrollDirectionDetector(ScrollDirectionDetector.OnDirectionChangedListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      // Starts at -1, so a first call whose position is 0 or more takes the position branch below
      // and dispatches DOWN.
      this.previousPosition = -1;
   }

   public final void dispatchDown() {
      this.direction = ScrollDirection.DOWN;
      this.listener.onDirectionChanged(this.direction);
   }

   public final void dispatchUp() {
      this.direction = ScrollDirection.UP;
      this.listener.onDirectionChanged(this.direction);
   }

   public final void onScrolled(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      int position = RecyclerViewKt2.findFirstVisiblePosition(recyclerView);
      // Child 0 is taken as the first visible item. With no children the offset falls back to 0.
      View firstChild = RecyclerViewKt2.getChildAtIndex(recyclerView, 0);
      int offset;
      if (firstChild != null) {
         offset = firstChild.getTop();
      } else {
         offset = 0;
      }

      // Same first item: compare its top offset; otherwise compare the first visible positions.
      int lastPosition = this.previousPosition;
      // Example at the same position 3: an offset going from -40 to -10 is larger and gives UP,
      // while -40 to -70 gives DOWN. Equal offsets dispatch nothing.
      if (position == lastPosition) {
         if (offset > this.previousOffset) {
            this.dispatchUp();
         } else if (offset < this.previousOffset) {
            this.dispatchDown();
         }
      } else if (position >= lastPosition) {
         this.dispatchDown();
      } else {
         this.dispatchUp();
      }

      // Stored only after dispatching, so the listener's callback runs while the old pair is still
      // in place.
      this.previousOffset = offset;
      this.previousPosition = position;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static enum ScrollDirection {
      UP,
      DOWN;
   }

   public interface OnDirectionChangedListener {
      void onDirectionChanged(ScrollDirectionDetector.ScrollDirection direction);
   }
}
