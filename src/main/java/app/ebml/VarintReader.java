/*
 * Reads variable-length integers whose first byte's highest set bit gives the total length, from
 * one to eight bytes. readVarint takes the first byte, sizes the value with lengthFromMask, reads
 * the remainder into varintBuffer and decodes it with unpackVarint. readState and length survive
 * between calls, so a call interrupted after the first byte resumes without rereading that byte;
 * reset clears both.
 */
package app.ebml;

import java.io.IOException;

import pa.i_2;

public final class VarintReader {
   public static final long[] lengthMasks = new long[]{0X80, 0X40, 32, 16, 8, 4, 2, 1};
   public int length;
   public final byte[] varintBuffer = new byte[8];
   public int readState;

   public static long unpackVarint(byte[] varintData, int length, boolean removeMask) {
      long varint = (long)(varintData[0] & 255);
      if (removeMask) {
         // With removeMask, the length marker is cleared. For example, length 2 with bytes 0x41,
         // 0x02 gives 0x01, then 0x0102 = 258.
         varint &= ~lengthMasks[length - 1];
      }

      for(int i = 1; i < length; ++i) {
         varint = varint << 8 | (long)(varintData[i] & 255);
      }

      return varint;
   }

   public static int lengthFromMask(int firstVarintByte) {
      int varintLength = 0;

      // Yields the 1-based position of the first matching mask, so 0x20 gives 3; a zero byte
      // matches none and gives -1.
      do {
         if (varintLength >= lengthMasks.length) {
            varintLength = -1;
            break;
         }
      } while((firstVarintByte & lengthMasks[varintLength++]) == 0L);

      return varintLength;
   }

   public void reset() {
      this.readState = 0;
      this.length = 0;
   }

   public int getLength() {
      return this.length;
   }

   public long readVarint(i_2 input, boolean isLevel1Element, boolean removeMask, int maxLength) throws IOException, InterruptedException {
      if (this.readState == 0) {
         boolean isEOF = !input.d(this.varintBuffer, 0, 1, isLevel1Element);
         if (isEOF) {
            return -1L;
         }

         this.length = lengthFromMask(this.varintBuffer[0] & 255);
         if (this.length == -1) {
            throw new IllegalStateException("No valid varint length mask found");
         }

         this.readState = 1;
      }

      // A varint longer than maxLength returns -2 with its remaining bytes unread, and the state
      // is cleared so the next call reads a new first byte.
      if (this.length > maxLength) {
         this.readState = 0;
         return -2L;
      } else {
         // Single-byte varints need no further read.
         if (this.length != 1) {
            input.readFully(this.varintBuffer, 1, this.length - 1);
         }

         this.readState = 0;
         return unpackVarint(this.varintBuffer, this.length, removeMask);
      }
   }
}
