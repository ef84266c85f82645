/*
 * Derives an HPKE KEM shared secret for a recipient from an encapsulated key. It runs
 * Diffie-Hellman with the recipient's private key, then feeds the result, a KEM context and a
 * suite id into the wrapped HpkeKdf. getKemId reports the single KEM id this deriver supports, and
 * only when the KDF matches the expected id.
 */
package app.protocol;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class HpkeSharedSecretDeriver implements HpkeDecrypter {
    public final HpkeKdf hpke;

    public HpkeSharedSecretDeriver(HpkeKdf hpkeKdf) {
        this.hpke = hpkeKdf;
    }

    @Override
    public final byte[] deriveSharedSecret(byte[] bArr, HpkeRecipientContext hpkeRecipientContext) throws GeneralSecurityException {
        // The first argument is the encapsulated key; it is combined with the recipient's private
        // key bytes.
        byte[] sharedSecret = DiffieHellman.computeSharedSecret(hpkeRecipientContext.getPrivateKey().toByteArray(), bArr);
        // The KEM context is the encapsulated key followed by the recipient's public key bytes, in
        // that order.
        byte[] kemContext = ByteArrays.concat(bArr, hpkeRecipientContext.getPublicKey().toByteArray());
        byte[] suiteId = HpkeIds.suiteId(HpkeIds.KEM_ID);
        HpkeKdf hpkeKdf = this.hpke;
        // Runs with a null salt, and the output length is the KDF's MAC length.
        return hpkeKdf.extractAndExpand(null, sharedSecret, "", kemContext, "shared_secret", suiteId, hpkeKdf.getMacLength());
    }

    @Override
    public final byte[] getKemId() throws GeneralSecurityException {
        // Any KDF id other than HpkeIds.KDF_ID makes the KEM id undeterminable, which throws.
        if (Arrays.equals(this.hpke.getKdfId(), HpkeIds.KDF_ID)) {
            return HpkeIds.KEM_ID;
        }
        throw new GeneralSecurityException("Could not determine HPKE KEM ID");
    }
}
