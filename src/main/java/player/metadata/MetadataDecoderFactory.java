/*
 * Decodes a filled MetadataInputBuffer into Metadata; callers here treat null as nothing decoded.
 */
package player.metadata;

public interface MetadataDecoderFactory {

  Metadata decode(MetadataInputBuffer inputBuffer);
}
