/*
 * A single-method interface that derives keys from a salt and ikm byte array and may throw
 * GeneralSecurityException.
 */
package app.protocol;

import java.security.GeneralSecurityException;

public interface KeyDeriver {
  void deriveKeys(byte[] salt, byte[] ikm) throws GeneralSecurityException;
}
