/*
 * Empty final class with no members or state.
 */
package com.elrito.cnet.contentrendering.animator;

public final class ContentIntroAnimatorKt {}
