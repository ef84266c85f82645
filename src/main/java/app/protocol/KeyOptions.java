/*
 * A marker interface with no members, implemented by key option types such as LegacyKeyOption.
 */
package app.protocol;

public interface KeyOptions {
}
