package ad.prefetch;

import app.ads.Ad;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
public interface AdAwareAdapter {
	//List<Any?>: A list of items in the adapter, where each item can be anything
	List<Object> getData();

	//key = Index in the data list where the Ad is located.
	Map<Integer, Ad> getAdMap();

	public final class AdMapBuilder {

		/**
		 * Keys are positions in getData(). Items that are not AdHolder are skipped but still
		 * advance the index, so [x, ad, y, ad] gives keys 1 and 3.
		 */
		public static Map<Integer, Ad> buildAdMap(AdAwareAdapter adapter) {
			Iterable<Object> data = adapter.getData();
			Collection destination = new ArrayList();
			int index = 0;

			for (Object item : data) {
				int nextIndex = index + 1;
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
				}

				Pair pair;
				if (item instanceof AdHolder) {
					pair = TuplesKt.to(index, ((AdHolder) item).getAd());
				} else {
					pair = null;
				}

				if (pair != null) {
					destination.add(pair);
				}
				index = nextIndex;
			}

			return MapsKt.toMap(destination);
		}
	}
}
