/*
 * Callback contract for EBML parsing: it answers whether an ID is level-1 and what type it is, and
 * receives master element boundaries and decoded integer, float, string and binary values.
 */
package app.ebml;

import ja.n0_2;

import java.io.IOException;

import pa.i_2;

public interface EbmlListener {
   boolean isLevel1Element(int id);

   int getElementType(int id);

   void startMasterElement(int id, long contentPosition, long contentSize) throws n0_2;

   void endMasterElement(int id) throws n0_2;

   void integerElement(int id, long value) throws n0_2;

   void floatElement(int id, double value) throws n0_2;

   void stringElement(int id, String value) throws n0_2;

   void binaryElement(int id, int contentsSize, i_2 input) throws IOException, InterruptedException;
}
