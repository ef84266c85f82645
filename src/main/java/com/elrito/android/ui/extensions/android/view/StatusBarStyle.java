/*
 * The two status bar styles that WindowKt.updateStatusBarStyle switches between.
 */
package com.elrito.android.ui.extensions.android.view;

public enum StatusBarStyle {
  Light,
  Dark
}
