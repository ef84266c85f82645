/*
 * Switches a window's status bar between the two StatusBarStyle values. On API 23 and above it
 * only edits the decor view's system UI visibility: Light clears the flag and Dark sets it, and
 * every other bit is kept. Below API 23, Light sets the status bar color to 0, and Dark adds a
 * window flag and then sets a fixed color. Both of those reach the single setStatusBarColor call
 * at the end.
 */
package com.elrito.android.ui.extensions.android.view;

import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class WindowKt {
  public static final void updateStatusBarStyle(Window window, StatusBarStyle statusBarStyle) {
    Intrinsics.checkNotNullParameter(window, "<this>");
    Intrinsics.checkNotNullParameter(statusBarStyle, "style");
    // Stays 0 unless the Dark branch below API 23 overwrites it, so Light below API 23 ends with a
    // status bar color of 0.
    int statusBarColor = 0;
    switch (statusBarStyle) {
      case Light:
        if (Build.VERSION.SDK_INT >= 23) {
          // 8192 is the light status bar system UI flag
          View decorView = window.getDecorView();
          decorView.setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~8192);
          // Returning here skips the color change at the end, so on API 23 and above only the
          // visibility flag changes.
          return;
        }
        break;
      case Dark:
        if (Build.VERSION.SDK_INT >= 23) {
          View decorView2 = window.getDecorView();
          decorView2.setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 8192);
          return;
        }
        window.addFlags(Integer.MIN_VALUE);
        statusBarColor = -16777216;
        break;
      default:
        return;
    }
    window.setStatusBarColor(statusBarColor);
  }
}
