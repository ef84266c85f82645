/*
 * A feature flag that reports whether it is on by default.
 */
package featureflag;

public interface Feature {
    boolean isDefaultEnabled();
}
