/*
 * Carries version data that is read and written with kotlinx.serialization. It holds a latest
 * Version with a URL string, a list of Versions, two VersionUpdatePrompt values of which the
 * second may be null, and a boolean. The only constructor takes a seen-bit mask:
 * $serializer.deserialize gathers the elements and their bits, then the constructor enforces
 * required elements and fills in defaults for absent ones. write emits required elements every
 * time and optional ones only when they differ from those defaults. Version supplies the nested
 * serializer for latestVersion and for each list entry.
 */
package cmg.multiplatform.zenbedex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.CollectionsKt;

@Serializable
public final class VersionInfo {
  /**
   * Required elements: latestVersion is index 0 (bit 1) and latestVersionInstallUrl is index 1
   * (bit 2).
   */
  public final Version latestVersion;
  public final String latestVersionInstallUrl;
  /**
   * Optional index 2 (bit 4); when it is absent from input, the list becomes an empty list rather
   * than null.
   */
  public final List<Version> unsupportedVersions;
  /**
   * Required index 3 (bit 8).
   */
  public final VersionUpdatePrompt unsupportedVersionUpdatePrompt;
  /**
   * Optional, nullable index 4 (bit 16) that defaults to null, which is why equals and hashCode
   * handle it null-safely.
   */
  public final VersionUpdatePrompt outdatedVersionUpdatePrompt;
  /**
   * Optional index 5 (bit 32); it defaults to false.
   */
  public final boolean outdatedCustomAlertEnabled;

  /**
   * Plain accessors for the public final fields; the list is returned exactly as stored.
   */
  public final String getLatestVersionInstallUrl() {
    return this.latestVersionInstallUrl;
  }

  public final Version getLatestVersion() {
    return this.latestVersion;
  }

  public final List<Version> getUnsupportedVersions() {
    return this.unsupportedVersions;
  }

  public final VersionUpdatePrompt getUnsupportedVersionUpdatePrompt() {
    return this.unsupportedVersionUpdatePrompt;
  }

  public final VersionUpdatePrompt getOutdatedVersionUpdatePrompt() {
    return this.outdatedVersionUpdatePrompt;
  }

  public final boolean getOutdatedCustomAlertEnabled() {
    return this.outdatedCustomAlertEnabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VersionInfo)) return false;
    VersionInfo that = (VersionInfo) o;
    // Compares all six fields. Only outdatedVersionUpdatePrompt goes through Objects.equals
    // because it is the one field that may be null. List equality relies on Version.equals, so the
    // entries are matched by applicationId and raw string.
    return latestVersion.equals(that.latestVersion) &&
        latestVersionInstallUrl.equals(that.latestVersionInstallUrl) &&
        unsupportedVersions.equals(that.unsupportedVersions) &&
        unsupportedVersionUpdatePrompt.equals(that.unsupportedVersionUpdatePrompt) &&
        Objects.equals(outdatedVersionUpdatePrompt, that.outdatedVersionUpdatePrompt) &&
        outdatedCustomAlertEnabled == that.outdatedCustomAlertEnabled;
  }

  @Override
  public int hashCode() {
    // Uses the same six fields in the same order as equals, multiplying by 31 at each step; a null
    // prompt contributes 0 and the flag contributes 1 or 0.
    int hashed = latestVersion.hashCode();
    hashed = hashed * 31 + latestVersionInstallUrl.hashCode();
    hashed = hashed * 31 + unsupportedVersions.hashCode();
    hashed = hashed * 31 + unsupportedVersionUpdatePrompt.hashCode();
    hashed = hashed * 31 + (outdatedVersionUpdatePrompt == null ? 0 : outdatedVersionUpdatePrompt.hashCode());
    hashed = hashed * 31 + (outdatedCustomAlertEnabled ? 1 : 0);
    return hashed;
  }

  @Override
  public String toString() {
    return "VersionInfo(latestVersion=" + latestVersion + ", latestVersionInstallUrl=" + latestVersionInstallUrl + ", unsupportedVersions=" + unsupportedVersions + ", unsupportedVersionUpdatePrompt=" + unsupportedVersionUpdatePrompt + ", outdatedVersionUpdatePrompt=" + outdatedVersionUpdatePrompt + ", outdatedCustomAlertEnabled=" + outdatedCustomAlertEnabled + ")";
  }

  /**
   * Static access to the singleton serializer, as VersionInfo.Companion.serializer().
   */
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer<VersionInfo> serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Singleton serializer that maps descriptor indices 0 to 5 to the fields, with seen bit 1 <<
   * index. deserialize, write and the mask constructor all depend on this order.
   */
  public static final class $serializer implements GeneratedSerializer<VersionInfo> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cmg.multiplatform.zenbedex.model.VersionInfo", $serializer.INSTANCE, 6);
      serialDescriptor.addElement("latestVersion", false);
      serialDescriptor.addElement("latestVersionInstallUrl", false);
      // Elements flagged true (unsupportedVersions, outdatedVersionUpdatePrompt and
      // outdatedCustomAlertEnabled) may be missing from input; the other three must be present.
      serialDescriptor.addElement("unsupportedVersions", true);
      serialDescriptor.addElement("unsupportedVersionUpdatePrompt", false);
      serialDescriptor.addElement("outdatedVersionUpdatePrompt", true);
      serialDescriptor.addElement("outdatedCustomAlertEnabled", true);
      descriptor = serialDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Element serializers in index order: Version's serializer, a string serializer, an
      // ArrayListSerializer over Version, the prompt serializer, a nullable wrapper of the prompt
      // serializer for index 4, and a Boolean serializer. The raw casts only adjust generic types.
      return new KSerializer[]{Version.$serializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer<List<Version>>) (KSerializer) new ArrayListSerializer<Version>(Version.$serializer.INSTANCE), VersionUpdatePrompt.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(VersionUpdatePrompt.$serializer.INSTANCE), BooleanSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public VersionInfo deserialize(Decoder decoder) {
      Version latestVersion;
      String latestVersionInstallUrl;
      List<Version> unsupportedVersions;
      VersionUpdatePrompt unsupportedVersionUpdatePrompt;
      VersionUpdatePrompt outdatedVersionUpdatePrompt;
      boolean outdatedCustomAlertEnabled;
      int seenMask;
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
      // Sequential decoding reads all six elements in order, so the mask is 63, covering bits 1
      // through 32.
      if (beginStructure.decodeSequentially()) {
        latestVersion = beginStructure.decodeSerializableElement(serialDescriptor, 0, Version.$serializer.INSTANCE, null);
        latestVersionInstallUrl = beginStructure.decodeStringElement(serialDescriptor, 1);
        // A new ArrayListSerializer over Version's serializer decodes the list, so every entry
        // goes through Version's deserialize and its parsing.
        unsupportedVersions = beginStructure.decodeSerializableElement(serialDescriptor, 2, (KSerializer<List<Version>>) (KSerializer) new ArrayListSerializer<Version>(Version.$serializer.INSTANCE), null);
        unsupportedVersionUpdatePrompt = beginStructure.decodeSerializableElement(serialDescriptor, 3, VersionUpdatePrompt.$serializer.INSTANCE, null);
        // Index 4 uses the nullable decode, so an explicit null is accepted there.
        outdatedVersionUpdatePrompt = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, VersionUpdatePrompt.$serializer.INSTANCE, null);
        outdatedCustomAlertEnabled = beginStructure.decodeBooleanElement(serialDescriptor, 5);
        seenMask = 63;
      } else {
        // Starting values for the loop. Each one reaches the object only if its bit stays clear,
        // and then the constructor either throws or substitutes its own default.
        latestVersion = null;
        latestVersionInstallUrl = null;
        unsupportedVersions = null;
        unsupportedVersionUpdatePrompt = null;
        outdatedVersionUpdatePrompt = null;
        outdatedCustomAlertEnabled = false;
        seenMask = 0;
        boolean reading = true;
        // Reads elements by index until -1 signals the end. Each serializable read receives the
        // value decoded so far as its previous value, and any index outside 0 to 5 throws
        // UnknownFieldException.
        while (reading) {
          int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
          if (decodeElementIndex != -1) {
            if (decodeElementIndex == 0) {
              latestVersion = beginStructure.decodeSerializableElement(serialDescriptor, 0, Version.$serializer.INSTANCE, latestVersion);
              seenMask |= 1;
            } else if (decodeElementIndex == 1) {
              latestVersionInstallUrl = beginStructure.decodeStringElement(serialDescriptor, 1);
              seenMask |= 2;
            } else if (decodeElementIndex == 2) {
              unsupportedVersions = beginStructure.decodeSerializableElement(serialDescriptor, 2, (KSerializer<List<Version>>) (KSerializer) new ArrayListSerializer<Version>(Version.$serializer.INSTANCE), unsupportedVersions);
              seenMask |= 4;
            } else if (decodeElementIndex == 3) {
              unsupportedVersionUpdatePrompt = beginStructure.decodeSerializableElement(serialDescriptor, 3, VersionUpdatePrompt.$serializer.INSTANCE, unsupportedVersionUpdatePrompt);
              seenMask |= 8;
            } else if (decodeElementIndex == 4) {
              outdatedVersionUpdatePrompt = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, VersionUpdatePrompt.$serializer.INSTANCE, outdatedVersionUpdatePrompt);
              seenMask |= 16;
            } else if (decodeElementIndex == 5) {
              outdatedCustomAlertEnabled = beginStructure.decodeBooleanElement(serialDescriptor, 5);
              seenMask |= 32;
            } else {
              throw new UnknownFieldException(decodeElementIndex);
            }
          } else {
            reading = false;
          }
        }
      }
      beginStructure.endStructure(serialDescriptor);
      // The constructor checks the collected mask against the required bits before it assigns any
      // field.
      return new VersionInfo(seenMask, latestVersion, latestVersionInstallUrl, unsupportedVersions, unsupportedVersionUpdatePrompt, outdatedVersionUpdatePrompt, outdatedCustomAlertEnabled, null);
    }

    @Override
    public void serialize(Encoder encoder, VersionInfo versionInfo) {
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
      // Element writing is delegated to VersionInfo.write between beginStructure and endStructure.
      VersionInfo.write(versionInfo, beginStructure, serialDescriptor);
      beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // VersionInfo has no type parameters, so the library's default implementation is used.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }

  // Optional elements are only written when they differ from their defaults.
  public static final void write(VersionInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
    // Indices 0, 1 and 3 are required and are always written, latestVersion through Version's own
    // serializer.
    output.encodeSerializableElement(serialDesc, 0, Version.$serializer.INSTANCE, self.latestVersion);
    output.encodeStringElement(serialDesc, 1, self.latestVersionInstallUrl);
    // The list is skipped when it equals an empty list, which is the constructor's default for bit
    // 4, unless the format asks for defaults.
    if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.unsupportedVersions, CollectionsKt.emptyList())) {
      output.encodeSerializableElement(serialDesc, 2, (KSerializer<List<Version>>) (KSerializer) new ArrayListSerializer<Version>(Version.$serializer.INSTANCE), self.unsupportedVersions);
    }
    output.encodeSerializableElement(serialDesc, 3, VersionUpdatePrompt.$serializer.INSTANCE, self.unsupportedVersionUpdatePrompt);

    // The prompt is skipped when null and the flag when false. These are the defaults the
    // constructor restores when the bits are clear, so omitting them loses nothing on decode.
    if (output.shouldEncodeElementDefault(serialDesc, 4) || self.outdatedVersionUpdatePrompt != null) {
      output.encodeNullableSerializableElement(serialDesc, 4, VersionUpdatePrompt.$serializer.INSTANCE, self.outdatedVersionUpdatePrompt);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 5) || self.outdatedCustomAlertEnabled) {
      output.encodeBooleanElement(serialDesc, 5, self.outdatedCustomAlertEnabled);
    }
  }

  // Used by the generated serializer; each bit of seen1 marks an element that was present.
  public VersionInfo(
      int seen1,
      Version latestVersion,
      String latestVersionInstallUrl,
      List unsupportedVersions,
      VersionUpdatePrompt unsupportedVersionUpdatePrompt,
      VersionUpdatePrompt outdatedVersionUpdatePrompt,
      boolean outdatedCustomAlertEnabled,
      SerializationConstructorMarker serializationConstructorMarker
  ) {
    // 11 covers bits 1, 2 and 8, which are latestVersion, latestVersionInstallUrl and
    // unsupportedVersionUpdatePrompt. For example, input without the prompt gives seen1 = 7, and 7
    // & 11 = 3, which is not 11, so the helper throws a missing-field exception.
    if (11 != (seen1 & 11)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 11, $serializer.INSTANCE.getDescriptor());
    }
    this.latestVersion = latestVersion;
    this.latestVersionInstallUrl = latestVersionInstallUrl;
    // An absent list falls back to an empty list, the same value write leaves out.
    if ((seen1 & 4) == 0) {
      this.unsupportedVersions = CollectionsKt.emptyList();
    } else {
      this.unsupportedVersions = unsupportedVersions;
    }
    this.unsupportedVersionUpdatePrompt = unsupportedVersionUpdatePrompt;
    // An absent prompt becomes null and an absent flag false, matching the cases write skips.
    if ((seen1 & 16) == 0) {
      this.outdatedVersionUpdatePrompt = null;
    } else {
      this.outdatedVersionUpdatePrompt = outdatedVersionUpdatePrompt;
    }
    if ((seen1 & 32) == 0) {
      this.outdatedCustomAlertEnabled = false;
    } else {
      this.outdatedCustomAlertEnabled = outdatedCustomAlertEnabled;
    }
  }
}
