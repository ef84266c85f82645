/*
 * An empty final class with no fields or methods.
 */
package app.protocol;

public final class HpkeKeyUtil {
}
