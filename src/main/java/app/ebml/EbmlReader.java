/*
 * Contract for reading EBML elements from an input and reporting them to a settable listener, with
 * a reset.
 */
package app.ebml;

import java.io.IOException;

import pa.i_2;

public interface EbmlReader {
   void setListener(EbmlListener listener);

   boolean readElement(i_2 input) throws IOException, InterruptedException;

   void reset();
}
