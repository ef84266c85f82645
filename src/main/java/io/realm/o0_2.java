package io.realm;

/**
 * Implementation of {@link io.realm.internal.c_2.b_2} that adds no behaviour of its own.
 */
public final class o0_2 implements io.realm.internal.c_2.b_2 {
}
