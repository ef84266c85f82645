/*
 * Library-level Glide module. When Glide registers its components, it replaces the loader that
 * fetches GlideUrl models as input streams with an OkHttp-backed one. Only that one registry entry
 * is replaced; all others stay as Glide set them. The Companion type has no members besides its
 * constructors, and the log tag is the only other shared state.
 */
package com.elrito.android.ui.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.module.LibraryGlideModule;

import okhttp3.OkHttpClient;

public final class GlideModule extends LibraryGlideModule {
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  private static final String TAG = "GlideModule::LibUI-Core";

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(glide, "glide");
    Intrinsics.checkNotNullParameter(registry, "registry");
    // Logged at verbose level each time Glide calls this method while building its registry.
    Log.v(TAG, "registerComponents -> updating OkHttpClient timeouts to 45s");
    // Image loads for GlideUrl models use a new OkHttp client with 45-second connect and
    // read timeouts. The log line above states the same value, so change both together.
    registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient.Builder().connectTimeout(45, TimeUnit.SECONDS).readTimeout(45, TimeUnit.SECONDS).build()));
  }

  /**
   * Companion holder with no members. Its public constructor takes a marker argument, is only
   * called here with null, and just delegates to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
