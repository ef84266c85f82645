/*
 * Captures the device's form factor and screen size once, at construction, for callers of
 * DeviceInfo. The fields are final, so later changes such as rotation are not reflected.
 */
package com.elrito.android.mobileapi;

import android.content.Context;

public final class DefaultDeviceInfo implements DeviceInfo {
  private final String platform;

  private final String type;

  private final int screenScale;

  private final int screenWidth;

  private final int screenHeight;

  private final boolean isTablet;

  public DefaultDeviceInfo(final Context context) {
    // This must run before the next line, which reads it through isTablet().
    this.isTablet = context.getResources().getBoolean(R.bool.DeviceInfo_isTablet);
    this.type = isTablet() ? "tablet" : "phone";
    this.platform = "android";
    // Density is scaled by 100 and rounded; for example, density 2.625 gives 262.5, which rounds
    // to 263.
    this.screenScale = Math.round(context.getResources().getDisplayMetrics().density * 100);
    this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
  }

  @Override
  public String getPlatform() {
    return this.platform;
  }

  @Override
  public int getScreenHeight() {
    return this.screenHeight;
  }

  @Override
  public int getScreenScale() {
    return this.screenScale;
  }

  @Override
  public int getScreenWidth() {
    return this.screenWidth;
  }

  @Override
  public String getType() {
    return this.type;
  }

  @Override
  public boolean isTablet() {
    return this.isTablet;
  }

  @Override
  public String toString() {
    // Example output: "phone,android,s263,w1080,h2220".
    return getType() + ',' + getPlatform() + ",s" + getScreenScale() + ",w" + getScreenWidth() + ",h" + getScreenHeight();
  }
}
