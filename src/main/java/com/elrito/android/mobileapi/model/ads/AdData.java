/*
 * Declares an empty abstract subtype of ChunkData with no members of its own.
 */
package com.elrito.android.mobileapi.model.ads;

import com.elrito.android.mobileapi.model.chunks.ChunkData;

public abstract class AdData extends ChunkData {
}
