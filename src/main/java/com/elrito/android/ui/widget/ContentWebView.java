/*
 * A WebView whose measured height is never below its width divided by an aspect ratio read from
 * resources, and which on two Lollipop API levels is built on a context with a new Configuration.
 * It also holds an HTML string, which it only stores and returns.
 */
package com.elrito.android.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.elrito.android.ui.contentrendering.R;

import kotlin.collections.ArraysKt;

public final class ContentWebView extends WebView {

  public ContentWebView(Context context) {
    this(context, null, 0);
  }

  public ContentWebView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ContentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(getFixedContext(context), attrs, defStyleAttr);
  }

  private String webViewHtml;

  // On API 21 and 22, use a context with a fresh configuration
  private static Context getFixedContext(Context context) {
    // Static because it runs inside the super constructor call, before the instance exists; every
    // other API level gets the caller's context unchanged.
    return ArraysKt.contains(new Integer[]{Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1}, Build.VERSION.SDK_INT)
        ? context.createConfigurationContext(new Configuration())
        : context;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Enforce a minimum height based on the default aspect ratio, regardless of how little the
    // webview has rendered so far.

    final float inverseAspectRatio = 1f / (getContext().getResources().getDimension(R.dimen.content_rendering_webview_default_aspect_ratio));
    // Example: a ratio resource of 2.0 and a measured width of 600 give a minimum height of 300,
    // so a measured height of 120 becomes 300 while 450 stays.
    final int minimumHeight = (int) (getMeasuredWidth() * inverseAspectRatio);

    final int realisedHeight = Math.max(getMeasuredHeight(), minimumHeight);
    setMeasuredDimension(getMeasuredWidth(), realisedHeight);
  }

  public final String getWebViewHtml() {
    return webViewHtml;
  }

  public final void setWebViewHtml(String s) {
    webViewHtml = s;
  }
}
