package app.glide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;

import app.shared.ContentImageBinder;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideAppTest {

    @Test
    public void aBoundImageLoadsThroughTheAppsModule() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView image = new ImageView(context);

        // The bindings' image adapter: GlideApp.with, the rotation, into the view.
        ContentImageBinder.loadImage(image, "http://127.0.0.1:9/image.png");

        // Glide found the app's generated module, whose factory hands out the app's request manager.
        assertTrue(Glide.with(context) instanceof GlideRequestManager);
        assertNotNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}
