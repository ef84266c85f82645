/*
 * Builds the intent for article id "1001", starts SingleContentActivity from it under Robolectric,
 * waits for the chunked content list, lays that list out at a fixed size and checks that one body
 * paragraph is among the texts it shows.
 */
package com.elrito.cnet;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.elrito.android.mobileapi.model.ContentType;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** One item opened by its id and type: the page fetches it and renders its body. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SingleContentTest {
    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void articleOpenedByIdAndTypeShowsItsBody() throws Exception {
        Intent intent = new SingleContentActivity.IntentBuilder(RuntimeEnvironment.getApplication(), null)
                .createIntent("1001", ContentType.Article, null, false);
        SingleContentActivity activity = Robolectric.buildActivity(SingleContentActivity.class, intent).setup().get();
        // TestStart.list idles the main looper until the adapter holds more than 3 rows, so at
        // least 4, and fails with "timed out" after about 8 s.
        RecyclerView page = TestStart.list(activity, R.id.chunked_content, 3);
        // A RecyclerView creates row views only in a layout pass, so it is measured and laid out
        // at 480 by 4000 pixels; rows below that height get no views and their text is not
        // collected.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 4000);
        List<String> texts = TestStart.texts(page);
        // The whole list of texts is the failure message, and contains needs one TextView's full
        // text to match exactly.
        assertTrue(texts.toString(), texts.contains("Each phone shot the scene in its night mode at default settings."));
    }
}
