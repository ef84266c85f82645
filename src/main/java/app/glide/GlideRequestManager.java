/*
 * Routes builder creation through as, so request chains from this manager stay in the narrowed
 * GlideRequestBuilder type. It also converts default options to GlideRequestOptions before handing
 * them to the base class to store.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link GlideRequestBuilder}s and applies {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(@NonNull Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Builds GlideRequestBuilder directly, so every builder from this manager has that type.
        // The casts in asBitmap, asDrawable and both load methods rely on this.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    /**
     * Starts a Drawable request for an Android resource id, the same path as asDrawable followed
     * by load.
     */
    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Plain RequestOptions are copied onto a fresh GlideRequestOptions through apply, so the
        // stored defaults keep the subclass type. Options that already are GlideRequestOptions
        // pass through unchanged.
        final RequestOptions glideRequestOptions = requestOptions instanceof GlideRequestOptions ? requestOptions :
                new GlideRequestOptions().apply(requestOptions);

        super.setRequestOptions(glideRequestOptions);
    }

}
