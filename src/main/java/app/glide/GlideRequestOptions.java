package app.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;

import e5.m_2;

import m5.g_2;

import app.options.f_2;
import app.options.l_2;

import x4.j_2;

/**
 * Request options whose chained calls keep returning {@link GlideRequestOptions}.
 */
public final class GlideRequestOptions extends g_2 {

    /**
     * Each override delegates and narrows the return type so chained calls stay typed. The cast
     * relies on super returning this object or a copy of the same class.
     */
    @Override
    public GlideRequestOptions i(v4.b_2 format) {
        return (GlideRequestOptions) super.i(format);
    }

    @Override
    public GlideRequestOptions N() {
        return (GlideRequestOptions) super.N();
    }

    @Override
    public GlideRequestOptions O() {
        return (GlideRequestOptions) super.O();
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions T(int value) {
        return (GlideRequestOptions) super.T(value);
    }

    @Override
    public GlideRequestOptions U(int width, int height) {
        return (GlideRequestOptions) super.U(width, height);
    }

    @Override
    public GlideRequestOptions V(Priority priority) {
        return (GlideRequestOptions) super.V(priority);
    }

    /**
     * Y ties the value's type to the option's type.
     */
    @Override
    public <Y> GlideRequestOptions c0(v4.g_2<Y> option, Y value) {
        return (GlideRequestOptions) super.c0(option, value);
    }

    @Override
    public GlideRequestOptions e0(f_2 key) {
        return (GlideRequestOptions) super.e0(key);
    }

    @Override
    public GlideRequestOptions f0(float value) {
        return (GlideRequestOptions) super.f0(value);
    }

    @Override
    public GlideRequestOptions g0(boolean flag) {
        return (GlideRequestOptions) super.g0(flag);
    }

    @Override
    public GlideRequestOptions j0(l_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.j0(transformation);
    }

    @Override
    public GlideRequestOptions m0(boolean flag) {
        return (GlideRequestOptions) super.m0(flag);
    }

    @Override
    public GlideRequestOptions a(m5.a_2<?> options) {
        // GlideRequestManager.x calls this on a fresh instance to copy plain options into a
        // GlideRequestOptions.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    /**
     * The cast holds because a clone keeps the runtime class of the object it copies.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions f(Class<?> resourceClass) {
        return (GlideRequestOptions) super.f(resourceClass);
    }

    @Override
    public GlideRequestOptions g(j_2 strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public GlideRequestOptions h(m_2 strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

}
