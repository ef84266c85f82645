package ad.prefetch;

import app.ads.Ad2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import coroutines.q_2;
import coroutines.w_2;

import wo.m0_2;
import wo.r_2;

public interface AdAwareAdapter {
	//List<Any?>: A list of items in the adapter, where each item can be anything
	List<Object> getData();

	//key = Index in the data list where the Ad is located.
	Map<Integer, Ad2> getAdMap();

	public final class AdMapBuilder {

		/**
		 * Keys are positions in getData(). Items that are not AdHolder are skipped but still
		 * advance the index, so [x, ad, y, ad] gives keys 1 and 3.
		 */
		public static Map<Integer, Ad2> buildAdMap(AdAwareAdapter adapter) {
			Iterable<Object> data = adapter.getData();
			Collection destination = new ArrayList();
			int index = 0;

			for (Object item : data) {
				int nextIndex = index + 1;
				if (index < 0) {
					r_2.q();
				}

				q_2 pair;
				if (item instanceof AdHolder) {
					pair = w_2.a(index, ((AdHolder) item).getAd());
				} else {
					pair = null;
				}

				if (pair != null) {
					destination.add(pair);
				}
				index = nextIndex;
			}

			return m0_2.s(destination);
		}
	}
}
