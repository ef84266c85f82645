package com.elrito.android.webbrowser;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.ArraysKt;

/**
 * WebView that, on API 21 and 22, is created with a context carrying a fresh {@link Configuration}.
 */
public final class LollipopWebView extends WebView {
  public static final Companion Companion = new Companion(null);

  public LollipopWebView(Context context, AttributeSet attrs) {
    // Mask 4 forces defStyleAttr to 0 and keeps attrs.
    this(context, attrs, 0, 4, null);
  }

  public LollipopWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    // The context is replaced inside the super call, because no statement may come before super.
    super(Companion.wrapContext(Companion, context), attrs, defStyleAttr);
  }

  // Default-argument constructor: bit 2 drops attrs, bit 4 resets defStyleAttr
  public LollipopWebView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
      DefaultConstructorMarker constructorMarker) {
    // Example: mask 6 passes null attrs and a defStyleAttr of 0.
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    /**
     * Static, so the constructor can call it inside the super(...) argument.
     */
    public static final Context wrapContext(Companion companion, Context context) {
      return companion.createCompatContext(context);
    }

    // only API 21 and 22 get a context with its own Configuration
    public final Context createCompatContext(Context context) {
      return ArraysKt.contains(new Integer[]{Integer.valueOf(21), Integer.valueOf(22)},
          Integer.valueOf(Build.VERSION.SDK_INT)) ? context.createConfigurationContext(new Configuration())
          : context;
    }
  }
}
