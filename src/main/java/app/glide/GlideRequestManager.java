package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import m5.g_2;

/**
 * Request manager that hands out {@link GlideRequestBuilder}s and applies {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(@NonNull Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> k(Class<ResourceType> resourceClass) {
        // Builds GlideRequestBuilder directly, so every builder from this manager has that type.
        // The casts in l, m and both load methods rely on this.
        return new GlideRequestBuilder<>(a, this, resourceClass, c);
    }

    @Override
    public GlideRequestBuilder<Bitmap> l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public GlideRequestBuilder<Drawable> m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public void x(@NonNull g_2 requestOptions) {
        // Options that are not already GlideRequestOptions are copied into a new one, so super
        // always receives a GlideRequestOptions and later chained calls stay typed.
        final g_2 glideRequestOptions = requestOptions instanceof GlideRequestOptions ? requestOptions :
                new GlideRequestOptions().a(requestOptions);

        super.x(glideRequestOptions);
    }

}
