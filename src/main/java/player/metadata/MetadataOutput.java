/*
 * Receives each decoded Metadata from MetadataRenderer, on its handler's looper when one is given.
 */
package player.metadata;

import player.metadata.Metadata;

public interface MetadataOutput {

  void onMetadata(Metadata metadata);
}
