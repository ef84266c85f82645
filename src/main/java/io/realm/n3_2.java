/*
 * Declares accessors for a model with string, int and list fields; each field has a getter and
 * setter except relatedContentIds, whose RealmList<String> has only a getter, while ads, a
 * RealmList of Ad, can be read and replaced. The int fields duration, imageWidth and imageHeight
 * are primitives and so cannot be null, unlike the String accessors.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Ad;

public interface n3_2 {
  public String realmGet$id();
  public void realmSet$id(String value);
  public String realmGet$caption();
  public void realmSet$caption(String value);
  public String realmGet$description();
  public void realmSet$description(String value);
  public int realmGet$duration();
  public void realmSet$duration(int value);
  public String realmGet$imageUrl();
  public void realmSet$imageUrl(String value);
  public String realmGet$fileUrl();
  public void realmSet$fileUrl(String value);
  public int realmGet$imageWidth();
  public void realmSet$imageWidth(int value);
  public int realmGet$imageHeight();
  public void realmSet$imageHeight(int value);
  public String realmGet$adUrl();
  public void realmSet$adUrl(String value);
  public String realmGet$title();
  public void realmSet$title(String value);
  public RealmList<String> realmGet$relatedContentIds();
  public RealmList<Ad> realmGet$ads();
  public void realmSet$ads(RealmList<Ad> value);
  public String realmGet$hlsUrl();
  public void realmSet$hlsUrl(String value);
  public String realmGet$sidecarCaptionsUrl();
  public void realmSet$sidecarCaptionsUrl(String value);
  public String realmGet$credit();
  public void realmSet$credit(String value);
  public String realmGet$mpxId();
  public void realmSet$mpxId(String value);
}
