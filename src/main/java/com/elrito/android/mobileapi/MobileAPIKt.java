/*
 * Declares an empty final class with no fields or methods.
 */
package com.elrito.android.mobileapi;

public final class MobileAPIKt {
}
