package com.elrito.cnet;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.lifecycle.logging.AppStateObserver;
import com.elrito.android.mobileapi.model.ContentType;
import java.util.ArrayList;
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
        RecyclerView page = TestStart.await(() -> {
            RecyclerView l = activity.findViewById(R.id.chunked_content);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 3 ? l : null;
        });
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        collect(page, texts);
        assertTrue(texts.toString(), texts.contains("Each phone shot the scene in its night mode at default settings."));
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
