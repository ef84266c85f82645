/*
 * Checks whether an input starts with an EBML header within its first 1024 bytes. It slides a
 * 32-bit window forward one byte at a time until the window equals the header element ID, then
 * walks the header's child elements. The shared position field counts bytes consumed from the
 * start. readVarintSize both decodes sizes and advances that field, so sniffEbmlHeader can compare
 * position against the header's declared end.
 */
package app.ebml;

import cc.u_2;

import java.io.IOException;

import pa.i_2;

public final class EbmlElementReader {
   public final u_2 buffer;
   public int position;

   public EbmlElementReader() {
      this.buffer = new u_2(8);
   }

   public boolean sniffEbmlHeader(i_2 input) throws IOException, InterruptedException {
      long inputLength = input.getLength();
      // The sniff window is 1024 bytes, shrunk to the input length when that length is known (not
      // -1) and smaller.
      long sniffLimit = 1024L;
      if (inputLength != -1L && inputLength <= sniffLimit) {
         sniffLimit = inputLength;
      }

      int sniffLimitBytes = (int)sniffLimit;
      input.j(this.buffer.a, 0, 4);
      long tag = this.buffer.C();
      int offset = 4;

      // Scan byte by byte for the EBML header element ID
      while(true) {
         this.position = offset;
         if (tag == 440786851L) {
            break;
         }

         ++offset;
         if (offset == sniffLimitBytes) {
            this.position = offset;
            return false;
         }

         input.j(this.buffer.a, 0, 1);

         for(int i = 0; i < 1; ++i) {
            // Shifts the new byte in and masks to 32 bits, so tag always holds the last four bytes
            // read.
            tag = tag << 8 & 4294967040L | (long)(this.buffer.a[i] & 255);
         }
      }

      long headerSize = this.readVarintSize(input);
      long headerStart = (long)this.position;
      // Fails when the size's first byte was zero, or when a known input length would be reached
      // or passed by the header's end.
      if (headerSize != Long.MIN_VALUE && (inputLength == -1L || headerStart + headerSize < inputLength)) {
         while((long)this.position < headerStart + headerSize) {
            if (this.readVarintSize(input) == Long.MIN_VALUE) {
               return false;
            }

            // Each child's ID is read only to move past it; its size then decides how many bytes
            // to skip.
            long elementSize = this.readVarintSize(input);
            if (elementSize < 0L || elementSize > 2147483647L) {
               return false;
            }

            if (elementSize != 0L) {
               int skipBytes = (int)elementSize;
               input.f(skipBytes);
               this.position += skipBytes;
            }
         }

         // True only when the children end exactly at the declared header size; overshooting
         // counts as malformed.
         return (long)this.position == headerStart + headerSize;
      } else {
         return false;
      }
   }

   public long readVarintSize(i_2 input) throws IOException, InterruptedException {
      input.j(this.buffer.a, 0, 1);
      int bytesRead = this.buffer.a[0] & 255;
      // A zero first byte has no marker bit within its eight bits, so Long.MIN_VALUE signals an
      // unusable size.
      if (bytesRead == 0) {
         return Long.MIN_VALUE;
      } else {
         // The leading zero bits of the first byte give the number of extra bytes
         int m;
         int extraBytes = 0;
         for(m = 128; (bytesRead & m) == 0; m >>= 1) {
            ++extraBytes;
         }

         // Clears the marker bit. For example, 0x40 then 0x05 gives m of 64, one extra byte, and
         // value 5.
         bytesRead &= ~m;
         input.j(this.buffer.a, 1, extraBytes);

         for(int i = 0; i < extraBytes; ++i) {
            bytesRead = (bytesRead << 8) + (this.buffer.a[i + 1] & 255);
         }

         this.position += extraBytes + 1;
         return (long)bytesRead;
      }
   }
}
