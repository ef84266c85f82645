/*
 * Declares an empty abstract base type; AdData is one subclass.
 */
package com.elrito.android.mobileapi.model.chunks;

public abstract class ChunkData {
}
