/*
 * The four string property accessors that s3_2 overrides on top of its FilterValue base.
 */
package io.realm;

public interface t3_2 {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$fq();
    void realmSet$fq(String value);
    String realmGet$_type();
    void realmSet$_type(String value);
}
