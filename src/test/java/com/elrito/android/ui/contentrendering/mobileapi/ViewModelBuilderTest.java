package com.elrito.android.ui.contentrendering.mobileapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrito.android.mobileapi.model.Article;
import com.elrito.android.mobileapi.model.BodyChunk;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel;

import ads.googledfp.DfpKeys;

import app.ads.Ad;

import io.realm.RealmList;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The article adapter's ad map, which the ad prefetch rests on: an ad chunk is found at its row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the page itself from the start: NewsTabTest, ArticlePageTest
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
