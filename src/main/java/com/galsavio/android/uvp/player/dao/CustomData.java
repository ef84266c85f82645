package com.galsavio.android.uvp.player.dao;

/**
 * A value handed along with an event, read when a subscriber asks for it.
 */
@FunctionalInterface
public interface CustomData<T> {
    T value();
}
