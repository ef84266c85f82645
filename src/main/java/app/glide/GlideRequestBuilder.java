package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import m5.f_2;

import app.options.g_2;

import x4.j_2;

/**
 * Request builder whose chained calls keep returning {@link GlideRequestBuilder}.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * GlideRequestManager.k builds every builder through this constructor, which the casts in that
     * class depend on.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> o0(f_2<TranscodeType> listener) {
        // Every override delegates and only narrows the return type. The cast relies on super
        // returning this builder or a copy of the same class.
        return (GlideRequestBuilder) super.o0(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(m5.a_2<?> options) {
        return (GlideRequestBuilder) super.a(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // A clone keeps the runtime class, so the cast holds.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f(Class<?> resourceClass) {
        return (GlideRequestBuilder) super.f(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g(j_2 strategy) {
        return (GlideRequestBuilder) super.g(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(e5.m_2 strategy) {
        return (GlideRequestBuilder) super.h(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> D0(f_2<TranscodeType> listener) {
        return (GlideRequestBuilder) super.D0(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    /**
     * Accepts any model type; the load overloads cover Integer resource ids and String models.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> F0(Object model) {
        return (GlideRequestBuilder) super.F0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> N() {
        return (GlideRequestBuilder) super.N();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> O() {
        return (GlideRequestBuilder) super.O();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder) super.P();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder) super.Q();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> U(int width, int height) {
        return (GlideRequestBuilder) super.U(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V(Priority priority) {
        return (GlideRequestBuilder) super.V(priority);
    }

    /**
     * Y ties the value's type to the option's type.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> c0(g_2<Y> option, Y value) {
        return (GlideRequestBuilder) super.c0(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(v4.f_2 key) {
        return (GlideRequestBuilder) super.e0(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(float value) {
        return (GlideRequestBuilder) super.f0(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0(boolean flag) {
        return (GlideRequestBuilder) super.g0(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j0(v4.l_2<Bitmap> transformation) {
        return (GlideRequestBuilder) super.j0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
        // The wildcard allows transition options written for a supertype of TranscodeType.
        return (GlideRequestBuilder) super.transition(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m0(boolean flag) {
        return (GlideRequestBuilder) super.m0(flag);
    }

}
