/*
 * Models a version string for an application. The constructor parses the string with a regex into
 * numeric major, minor and patch fields. compareTo orders by those three numbers, while equals and
 * hashCode use the application id and the raw string. The nested $serializer, the write method and
 * the seen-mask constructor let kotlinx.serialization encode and decode a Version as a
 * five-element structure. Every decode re-runs the same parsing, so numbers taken from the version
 * string replace decoded ones.
 */
package cmg.multiplatform.zenbedex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Version implements Comparable<Version> {
  /**
   * These two strings are the identity used by equals, hashCode and toString; the parsed numbers
   * play no part there.
   */
  public final String applicationId;
  public final String version;

  /**
   * The parsed numeric parts, which are not final; each one stays 0 when its regex group is empty.
   */
  public int major;
  public int minor;
  public int patch;
  /**
   * Groups 1 to 3 capture major, minor and patch, each a lone 0 or digits without a leading zero.
   * Group 4 captures a pre-release suffix after '-' and group 5 build metadata after '+', and
   * neither of these is read in this class. Every part of the expression is optional.
   */
  private static final String VALID_VERSION_EXPR = "(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:-([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?(?:\\+([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?";

  /**
   * Parses the version into numeric parts. For example, "1.4.2-beta+7" gives major 1, minor 4 and
   * patch 2, while "3" gives 3, 0 and 0 because groups 2 and 3 are empty.
   */
  public Version(String applicationId, String version) {

    this.applicationId = applicationId;
    this.version = version;

    // Valid version string
    // <major?>.<minor?>.<patch?>-(pre-release_identifier?)+(build_metadata?)
    // NOTE: major, minor, patch are all optional, assumed as 0 when not specified.
    Regex versionMatcher = new Regex(VALID_VERSION_EXPR);
    // find scans from index 0 and returns the first match; the check below throws only when find
    // returns null.
    MatchResult parsedVersionMatch = versionMatcher.find(version, 0);

    if (parsedVersionMatch == null) {
      throw new IllegalArgumentException("Invalid version string [" + version + "]");
    }

    // An empty group means the part is absent, so the field keeps its default of 0. A part too
    // large for an int makes parseInt throw NumberFormatException.
    if (parsedVersionMatch.getGroupValues().get(1).length() > 0) {
      this.major = Integer.parseInt(parsedVersionMatch.getGroupValues().get(1));
    }

    if (parsedVersionMatch.getGroupValues().get(2).length() > 0) {
      this.minor = Integer.parseInt(parsedVersionMatch.getGroupValues().get(2));
    }

    if (parsedVersionMatch.getGroupValues().get(3).length() > 0) {
      this.patch = Integer.parseInt(parsedVersionMatch.getGroupValues().get(3));
    }
  }

  /**
   * Compares major, then minor, then patch, and returns 1 or -1 at the first difference.
   * Pre-release text, build metadata and applicationId are ignored, so "1.2" and "1.2.0" compare
   * as 0 even though equals is false for them.
   */
  @Override
  public int compareTo(Version other) {
    if (this.major > other.major) return 1; else if (this.major < other.major) return -1;
    if (this.minor > other.minor) return 1; else if (this.minor < other.minor) return -1;
    if (this.patch > other.patch) return 1; else if (this.patch < other.patch) return -1;

    return 0;
  }

  /**
   * Equality follows the two strings rather than the parsed numbers, which keeps it consistent
   * with hashCode below.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Version)) return false;
    Version other = (Version) o;
    return applicationId.equals(other.applicationId) && version.equals(other.version);
  }

  @Override
  public int hashCode() {
    // Combines the two string hashes with a multiplier of 31, using the same fields as equals.
    return applicationId.hashCode() * 31 + version.hashCode();
  }

  @Override
  public String toString() {
    return "Version(applicationId=" + applicationId + ", version=" + version + ")";
  }

  // Used by the generated serializer; each bit of seen1 marks an element that was present.
  public Version(
      int seen1, String applicationId, String version, int major, int minor,
      int patch, SerializationConstructorMarker serializationConstructorMarker
  ) {
    // Bits 1 and 2 mark applicationId and version, which are required. For example, seen1 = 5
    // gives 5 & 3 = 1, which is not 3, so the plugin helper throws a missing-field exception built
    // from the descriptor.
    if (3 != (seen1 & 3)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
    }
    this.applicationId = applicationId;
    this.version = version;
    // Bits 4, 8 and 16 mark major, minor and patch; any part that is absent falls back to 0.
    if ((seen1 & 4) == 0) {
      this.major = 0;
    } else {
      this.major = major;
    }
    if ((seen1 & 8) == 0) {
      this.minor = 0;
    } else {
      this.minor = minor;
    }
    if ((seen1 & 16) == 0) {
      this.patch = 0;
    } else {
      this.patch = patch;
    }
    // Re-parses the version string after the decoded numbers are set, so any non-empty group
    // overrides them. For example, version "2.5" with decoded major 9 and patch 7 ends as 2.5.7:
    // groups 1 and 2 replace major and minor, and the empty group 3 leaves patch at 7.
    Regex versionMatcher = new Regex(VALID_VERSION_EXPR);
    MatchResult parsedVersionMatch = versionMatcher.find(version, 0);

    if (parsedVersionMatch == null) {
      throw new IllegalArgumentException("Invalid version string [" + version + "]");
    }

    if (parsedVersionMatch.getGroupValues().get(1).length() > 0) {
      this.major = Integer.parseInt(parsedVersionMatch.getGroupValues().get(1));
    }

    if (parsedVersionMatch.getGroupValues().get(2).length() > 0) {
      this.minor = Integer.parseInt(parsedVersionMatch.getGroupValues().get(2));
    }

    if (parsedVersionMatch.getGroupValues().get(3).length() > 0) {
      this.patch = Integer.parseInt(parsedVersionMatch.getGroupValues().get(3));
    }
  }

  /**
   * Static entry point that exposes the serializer as Version.Companion.serializer().
   */
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    /**
     * Overload whose marker argument is ignored; the static field above calls it with null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer<Version> serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Singleton serializer. Its descriptor lists the elements at indices 0 to 4, and the seen bit
   * for each is 1 << index. childSerializers, deserialize, write and the mask constructor all rely
   * on this order.
   */
  public static final class $serializer implements GeneratedSerializer<Version> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cmg.multiplatform.zenbedex.model.Version", $serializer.INSTANCE, 5);
      serialDescriptor.addElement("applicationId", false);
      serialDescriptor.addElement("version", false);
      // The true flag marks major, minor and patch as optional, so input may omit them;
      // applicationId and version are required.
      serialDescriptor.addElement("major", true);
      serialDescriptor.addElement("minor", true);
      serialDescriptor.addElement("patch", true);
      descriptor = serialDescriptor;
    }

    private $serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // One serializer per element in descriptor order: two strings, then three ints.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public Version deserialize(Decoder decoder) {
      int minor;
      String version;
      String applicationId;
      int patch;
      int major;
      int seenMask;
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
      // Formats that decode sequentially supply every element in order, so all five are read and
      // the mask is 31, with all five bits set.
      if (beginStructure.decodeSequentially()) {
        String decodedApplicationId = beginStructure.decodeStringElement(serialDescriptor, 0);
        String decodedVersion = beginStructure.decodeStringElement(serialDescriptor, 1);
        int decodedMajor = beginStructure.decodeIntElement(serialDescriptor, 2);
        minor = beginStructure.decodeIntElement(serialDescriptor, 3);
        patch = beginStructure.decodeIntElement(serialDescriptor, 4);
        major = decodedMajor;
        version = decodedVersion;
        applicationId = decodedApplicationId;
        seenMask = 31;
      } else {
        String readApplicationId = null;
        String readVersion = null;
        major = 0;
        int readPatch = 0;
        int readMask = 0;
        int readMinor = 0;
        boolean reading = true;
        // Otherwise elements arrive by index in any order until decodeElementIndex returns -1,
        // which marks the end. Each read sets its bit, and an index outside 0 to 4 throws
        // UnknownFieldException.
        while (reading) {
          int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
          if (decodeElementIndex != -1) {
            if (decodeElementIndex == 0) {
              readApplicationId = beginStructure.decodeStringElement(serialDescriptor, 0);
              readMask |= 1;
            } else if (decodeElementIndex == 1) {
              readVersion = beginStructure.decodeStringElement(serialDescriptor, 1);
              readMask |= 2;
            } else if (decodeElementIndex == 2) {
              major = beginStructure.decodeIntElement(serialDescriptor, 2);
              readMask |= 4;
            } else if (decodeElementIndex == 3) {
              readMinor = beginStructure.decodeIntElement(serialDescriptor, 3);
              readMask |= 8;
            } else if (decodeElementIndex == 4) {
              readPatch = beginStructure.decodeIntElement(serialDescriptor, 4);
              readMask |= 16;
            } else {
              throw new UnknownFieldException(decodeElementIndex);
            }
          } else {
            reading = false;
          }
        }
        version = readVersion;
        minor = readMinor;
        patch = readPatch;
        seenMask = readMask;
        applicationId = readApplicationId;
      }
      beginStructure.endStructure(serialDescriptor);
      // Passing the collected mask lets the constructor reject missing required elements and give
      // absent optional ones their defaults.
      return new Version(seenMask, applicationId, version, major, minor, patch, null);
    }

    @Override
    public void serialize(Encoder encoder, Version value) {
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
      // Element writing is delegated to Version.write between beginStructure and endStructure.
      Version.write(value, beginStructure, serialDescriptor);
      beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // Version has no type parameters, so the library's default implementation is used.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }

  // Optional elements are only written when they differ from their defaults.
  public static final void write(Version self, CompositeEncoder output, SerialDescriptor serialDesc) {
    // The two required strings are always written. Major, minor and patch follow only when they
    // are non-zero or when the format asks for defaults; for example, 1.0.0 writes only major.
    output.encodeStringElement(serialDesc, 0, self.applicationId);
    output.encodeStringElement(serialDesc, 1, self.version);
    if (output.shouldEncodeElementDefault(serialDesc, 2) || self.major != 0) {
      output.encodeIntElement(serialDesc, 2, self.major);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 3) || self.minor != 0) {
      output.encodeIntElement(serialDesc, 3, self.minor);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 4) || self.patch != 0) {
      output.encodeIntElement(serialDesc, 4, self.patch);
    }
  }
}
