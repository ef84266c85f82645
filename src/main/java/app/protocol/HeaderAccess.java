/*
 * Empty final class with no fields, methods or behavior.
 */
package app.protocol;

public final class HeaderAccess {}
