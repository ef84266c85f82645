/*
 * A non-final class with no members, so it carries no state of its own.
 */
package app.protocol;

public class KeysetHolder {
}
