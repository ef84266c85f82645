/*
 * Marks list items that carry an Ad; buildAdMap reads them through getAd.
 */
package ad.prefetch;

import app.ads.Ad;
public interface AdHolder {
	Ad getAd();
}
