package ad.prefetch;

import app.ads.Ad2;

/**
 * Items in getData() that implement this are the only ones buildAdMap turns into adMap entries.
 */
public interface AdHolder {
	Ad2 getAd();
}
