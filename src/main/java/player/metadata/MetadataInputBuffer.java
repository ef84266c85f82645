/*
 * Input buffer for metadata samples; timeUs carries the renderer's subsample offset into decoding.
 */
package player.metadata;

import decoder.DecoderInputBuffer;

public final class MetadataInputBuffer extends DecoderInputBuffer {
  public long timeUs;

  public MetadataInputBuffer() {
    super(1);
  }
}
