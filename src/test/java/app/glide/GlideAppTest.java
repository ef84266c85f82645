package app.glide;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlideAppTest {

    @Test
    public void imagesLoadThroughTheAppsModuleWithTypedRequests() {
        Context context = RuntimeEnvironment.getApplication();

        GlideRequestManager requests = GlideApp.with(context);
        Object request = requests.load("https://www.site.example/image.png")
            .apply(new RequestOptions().transform(new RotateTransformation(5.0f)));

        assertTrue(request instanceof GlideRequestBuilder);
    }
}
