/*
 * Read-only device description, implemented by DefaultDeviceInfo from resources and display
 * metrics.
 */
package com.elrito.android.mobileapi;

public interface DeviceInfo {

  String getPlatform();

  int getScreenHeight();

  int getScreenScale();

  int getScreenWidth();

  String getType();

  boolean isTablet();
}
