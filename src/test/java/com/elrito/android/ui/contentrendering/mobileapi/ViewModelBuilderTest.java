package com.elrito.android.ui.contentrendering.mobileapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrito.android.mobileapi.model.Article;
import com.elrito.android.mobileapi.model.BodyChunk;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.ui.contentrendering.ViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.ListViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.VerticalSpaceViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;

import ads.googledfp.DfpKeys;

import app.ads.Ad;

import io.realm.RealmList;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The article page's rows: an article's body chunks become view models paired with their holders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewModelBuilderTest {

    private static BodyChunk chunk(String type, String json) {
        BodyChunk chunk = new BodyChunk();
        chunk.set_bodyChunkType(type);
        chunk.setData(json);
        return chunk;
    }

    private static Content article(BodyChunk... chunks) {
        Article article = new Article();
        RealmList<BodyChunk> list = new RealmList<>();
        list.addAll(Arrays.asList(chunks));
        article.setBodyChunks(list);
        Content content = new Content();
        content.setApiUUID("uuid-1");
        content.set_contentType("content_article");
        content.setTitle("A served article");
        content.setArticle(article);
        return content;
    }

    @Test
    public void anArticleRendersIntroThenEachChunkWithItsHolderThenASpacer() {
        Content content = article(
                chunk("p", "{\"text\":\"First paragraph.\"}"),
                chunk("h2", "{\"text\":\"A heading\"}"),
                chunk("ul", "{\"items\":[\"one\",\"two\"]}"),
                chunk("instagram", "{\"provider_name\":\"Instagram\",\"provider_url\":\"https://instagram.example\","
                        + "\"html\":\"<blockquote/>\",\"url\":\"https://instagram.example/p/1\",\"width\":320,\"height\":400}"));

        List<Pair<ViewModel, String>> rows = new ViewModelBuilder(content, null).build();

        assertEquals("ContentIntroViewHolder", rows.get(0).getSecond());
        assertEquals("ContentIntroAddonViewHolder", rows.get(1).getSecond());
        assertEquals("First paragraph.", ((ParagraphViewModel) rows.get(2).getFirst()).getText());
        assertNull(rows.get(2).getSecond());
        assertEquals("A heading", ((HeadingViewModel) rows.get(3).getFirst()).getText());
        assertEquals("Heading2ViewHolder", rows.get(3).getSecond());
        assertEquals(Arrays.asList("one", "two"), ((ListViewModel) rows.get(4).getFirst()).getListItems());
        assertEquals("UnorderedListViewHolder", rows.get(4).getSecond());
        assertEquals("https://instagram.example/p/1", ((WebViewViewModel) rows.get(5).getFirst()).getUrl());
        assertEquals("InstagramImageViewHolder", rows.get(5).getSecond());
        assertTrue(rows.get(6).getFirst() instanceof VerticalSpaceViewModel);
        assertEquals(7, rows.size());
    }

    @Test
    public void theArticleAdapterFindsTheAdAtItsRow() {
        Content content = article(
                chunk("p", "{\"text\":\"Before the ad.\"}"),
                chunk("googledfp", "{\"adUnitID\":\"/1/app/article\"}"),
                chunk("p", "{\"text\":\"After the ad.\"}"));

        Adapter adapter = new Adapter(new ViewModelBuilder(content, null), null, null);

        // The adapter lists the rows' view models (not their holder names), so the ad prefetch
        // finds the ad chunk at row 3, after the two intro rows and the first paragraph.
        assertTrue(adapter.getData().get(2) instanceof ParagraphViewModel);
        Map<Integer, Ad> ads = adapter.getAdMap();
        assertEquals(1, ads.size());
        assertEquals("/1/app/article", ((DfpKeys) ads.get(3)).getAdUnitId());
    }
}
