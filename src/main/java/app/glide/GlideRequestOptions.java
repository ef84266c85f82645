/*
 * Narrows the return type of Glide's RequestOptions so that chained option calls stay typed as
 * GlideRequestOptions. GlideRequestManager.setRequestOptions converts plain options into this
 * type. Each override delegates to the base method and casts the result. The cast holds only while
 * the base call returns this object or a copy of the same runtime class.
 */
package app.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;





/**
 * Request options whose chained calls keep returning {@link GlideRequestOptions}.
 */
public final class GlideRequestOptions extends RequestOptions {

    @Override
    public GlideRequestOptions format(DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    /**
     * One value sets both width and height: override(200) asks for 200x200 pixels.
     */
    @Override
    public GlideRequestOptions override(int value) {
        return (GlideRequestOptions) super.override(value);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    /**
     * Scales the requested size: 0.25f on an 800x600 target gives 200x150.
     */
    @Override
    public GlideRequestOptions sizeMultiplier(float value) {
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    /**
     * true makes the load bypass the in-memory cache; disk caching is set separately through
     * diskCacheStrategy.
     */
    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Copies the settings made on the other options onto these. GlideRequestManager calls this on
     * a fresh instance to convert plain options.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    /**
     * After autoClone, later modifying calls act on a copy rather than on this object, so options
     * shared as defaults are not altered by one request.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    /**
     * The copy is independent, so a base set of options can be varied per request without
     * affecting the original.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * DownsampleStrategy decides how far the source is scaled down while decoding to fit the
     * requested size.
     */
    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

}
