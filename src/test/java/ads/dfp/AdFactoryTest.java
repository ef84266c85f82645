/*
 * Builds an AdFactory over a SettingsStore with the debug ad config switched on, and feeds it two
 * ads for a 15-item page plus one page value. The googledfp ad at position 2 with repeat step 5
 * yields keys 2, 7 and 12, since 17 is past 15. The "unknown" ad at 4 yields no entry, so every
 * value is GoogleDfpAdData.
 */
package ads.dfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.settings2.SettingsStore;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.ads.AdData;
import com.elrito.android.mobileapi.model.ads.GoogleDfpAdData;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A page's ads: placed at their positions and repeated; with the debug ad config on, they carry the debug ad unit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the debug ad-unit branch; the river's slots from the start: NewsRiverAdTest
public class AdFactoryTest {

    /**
     * Sets only the fields this test relies on: type, JSON data, first position and repeat step.
     */
    private static Ad ad(String type, String data, int position, Integer repeatStep) {
        Ad ad = new Ad();
        ad.set_adType(type);
        ad.setData(data);
        ad.setPosition(position);
        ad.setRepeatStep(repeatStep);
        return ad;
    }

    @Test
    public void adsArePlacedAtTheirPositionsRepeatedAndCarryTheDebugUnitAndThePagesValues() {
        Context context = RuntimeEnvironment.getApplication();
        // The store is backed by the test application's "settings" preferences, which is where the
        // flag set below is written for the factory to read.
        SettingsStore settings = new SettingsStore(context, context.getSharedPreferences("settings", Context.MODE_PRIVATE));
        settings.setDebugAdConfigEnabled(true);
        AdFactory factory = new AdFactory(settings);

        Map<Integer, AdData> ads = factory.generateAds(15, Arrays.asList(
            ad("googledfp", "{\"adUnitID\":\"/22309610186/app/news\",\"params\":{\"pos\":\"river\"},\"amazonAdSlots\":[]}", 2, 5),
            ad("unknown", "{}", 4, null)),
            Collections.singletonMap("pageViewGuid", "guid-1"));

        assertEquals(Arrays.asList(2, 7, 12), new java.util.ArrayList<>(ads.keySet()));
        GoogleDfpAdData data = (GoogleDfpAdData) ads.get(7);
        // The JSON's own ad unit is replaced by the debug one. The pos param is kept and the
        // page's pageViewGuid is added beside it.
        assertEquals("/7336/app/news", data.getAdUnitID());
        assertEquals("river", data.getParams().get("pos"));
        assertEquals("guid-1", data.getParams().get("pageViewGuid"));
        assertTrue(ads.values().stream().allMatch(d -> d instanceof GoogleDfpAdData));
    }
}
