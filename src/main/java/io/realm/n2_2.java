/*
 * Declares a getter and setter for each of four fields: strings id, name and _type, and a float
 * score.
 */
package io.realm;

public interface n2_2 {
  public String realmGet$id();
  public void realmSet$id(String value);
  public String realmGet$name();
  public void realmSet$name(String value);
  public String realmGet$_type();
  public void realmSet$_type(String value);
  public float realmGet$score();
  public void realmSet$score(float value);
}
