package app.protocol;

import java.security.GeneralSecurityException;

/**
 * Key manager that validates HpkePublicKeyProto key formats and creates HpkePublicKey messages
 * from them. It also parses formats from bytes.
 */
public final class SecretKeyManager extends KeyFactoryBase {
  public final SecretKeyType keyManager;

  public SecretKeyManager(SecretKeyType secretKeyType, Class cls) {
    super(cls);
    this.keyManager = secretKeyType;
  }

  public final void checkKeyData(HpkePublicKeyProto hpkePublicKeyProto) throws GeneralSecurityException {
    // The size is checked first, then the parameters against the held SecretKeyType.
    KeyValidator.validateKeySize(hpkePublicKeyProto.getKeySize());
    SecretKeyType.validateParams(this.keyManager, hpkePublicKeyProto.getParams());
  }

  public static final HpkePublicKey buildPublicKey(HpkePublicKeyProto hpkePublicKeyProto) throws GeneralSecurityException {
    HpkePublicKeyBuilder newBuilder = HpkePublicKey.newBuilder();
    newBuilder.setParams(hpkePublicKeyProto.getParams());
    // The key material is fresh random bytes of the requested size, so a size of 32 yields 32
    // random bytes. Parameters are copied over unchanged.
    newBuilder.setKeyBytes(ByteBlob.copyFrom(SecureRandomUtil.randomBytes(hpkePublicKeyProto.getKeySize())));
    newBuilder.setVersion(0);
    return (HpkePublicKey) newBuilder.build();
  }

  @Override
  public final MessageLite createKey(MessageLite messageLite) throws GeneralSecurityException {
    // createKey does not call validateKey itself; any format check has to happen separately.
    return buildPublicKey((HpkePublicKeyProto) messageLite);
  }

  @Override
  public final MessageLite parseKey(ByteBlob byteBlob) throws ProtoParseException {
    // Parses with an empty extension registry.
    return HpkePublicKeyProto.parseFrom(byteBlob, ExtensionRegistry.getEmptyRegistry());
  }

  @Override
  public final void validateKey(MessageLite messageLite) throws GeneralSecurityException {
    checkKeyData((HpkePublicKeyProto) messageLite);
  }
}
