/*
 * Binds content imagery into ImageViews: loadImage fetches a URL through the app's Glide entry
 * point with a RotateTransformation built from 5.0, and setContentTypeIcon picks a drawable by
 * content type or hides the view.
 */
package app.shared;

import android.widget.ImageView;

import app.glide.GlideApp;
import app.glide.RotateTransformation;

import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.cnet.R;

import com.bumptech.glide.request.RequestOptions;

public final class ContentImageBinder {
    public static final ContentImageBinder instance = new ContentImageBinder();

    public static final void loadImage(ImageView imageView, String url) {
        GlideApp.with(imageView.getContext())
            .load(url)
            .apply(new RequestOptions()
                .transform(new RotateTransformation(5.0f)))
            .into(imageView);
    }

    public static final void setContentTypeIcon(ImageView imageView, ContentType contentType) {
        int res;

        if (contentType == null) {
            // Visibility 8 is View.GONE, so a null type takes the icon out of the layout instead
            // of leaving blank space.
            imageView.setVisibility(8);
            return;
        }

        switch (contentType) {
            case Video:
                res = R.drawable.ic_chrome_video_play;
                break;
            case Gallery:
                res = R.drawable.ic_images;
                break;
            // Every type other than Video and Gallery hides the icon.
            default:
                imageView.setVisibility(8);
                return;
        }

        imageView.setImageResource(res);
        // 0 is View.VISIBLE; it has to be set here because a view hidden by an earlier call would
        // otherwise stay GONE.
        imageView.setVisibility(0);
    }
}
