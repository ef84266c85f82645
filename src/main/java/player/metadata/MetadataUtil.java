/*
 * Both methods ignore the entry they are given and return null for any input.
 */
package player.metadata;

import playback.InputFormatEvent;

public final class MetadataUtil {
   public static byte[] toBytes(Metadata.Entry entry) {
      return null;
   }

    public static InputFormatEvent toDecoder(Metadata.Entry entry){
       return null;
    }
}
