/*
 * Holds the texts of an update prompt and reads and writes them with kotlinx.serialization. The
 * nested $serializer describes four elements in a fixed index order, decodes them by index into an
 * array, and builds the prompt only after the three required texts have been seen. Only
 * negativeButtonText may be absent or null. Equality and hashing cover all four texts, and the
 * optional one is compared null-safely.
 */
package cmg.multiplatform.zenbedex.model;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The texts of an update prompt, as the version-info document gives them; the negative button is
 * optional (the unsupported-version prompt has none).
 */
public final class VersionUpdatePrompt {
  public final String title;
  public final String message;
  public final String positiveButtonText;
  public final String negativeButtonText;

  public VersionUpdatePrompt(String title, String message, String positiveButtonText, String negativeButtonText) {
    this.title = title;
    this.message = message;
    this.positiveButtonText = positiveButtonText;
    this.negativeButtonText = negativeButtonText;
  }

  public final String getTitle() {
    return title;
  }

  public final String getMessage() {
    return message;
  }

  public final String getPositiveButtonText() {
    return positiveButtonText;
  }

  public final String getNegativeButtonText() {
    return negativeButtonText;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VersionUpdatePrompt)) return false;
    VersionUpdatePrompt that = (VersionUpdatePrompt) o;
    // The three required texts are compared with equals because a decoded prompt always has them;
    // the negative text may be null, so Objects.equals compares it.
    return title.equals(that.title) && message.equals(that.message)
        && positiveButtonText.equals(that.positiveButtonText) && Objects.equals(negativeButtonText, that.negativeButtonText);
  }

  @Override
  public int hashCode() {
    return Objects.hash(title, message, positiveButtonText, negativeButtonText);
  }

  public static final class $serializer implements GeneratedSerializer<VersionUpdatePrompt> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // Elements are added in index order 0 to 3. The true flag on negativeButtonText marks it
      // optional, so a document without it still decodes.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cmg.multiplatform.zenbedex.model.VersionUpdatePrompt", INSTANCE, 4);
      serialDescriptor.addElement("title", false);
      serialDescriptor.addElement("message", false);
      serialDescriptor.addElement("positiveButtonText", false);
      serialDescriptor.addElement("negativeButtonText", true);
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
      // These follow the descriptor's index order; the fourth serializer is nullable, so an
      // explicit JSON null is accepted for the negative text.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public VersionUpdatePrompt deserialize(Decoder decoder) {
      CompositeDecoder in = decoder.beginStructure(descriptor);
      // values is indexed by element index. seen is a bit mask in which bit i is set once element
      // i has been read, whatever order the fields arrive in.
      String[] values = new String[4];
      int seen = 0;
      for (int index = in.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = in.decodeElementIndex(descriptor)) {
        // Any index outside 0 to 3 is not one of the four elements and stops the decoding.
        if (index < 0 || index > 3) {
          throw new UnknownFieldException(index);
        }
        // Index 3 is decoded as a nullable string; every other index must be a plain string.
        values[index] = index == 3
            ? in.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null)
            : in.decodeStringElement(descriptor, index);
        seen |= 1 << index;
      }
      in.endStructure(descriptor);
      // The mask 7 covers bits 0 to 2, meaning title, message and positiveButtonText. For example,
      // input with only title and message gives seen = 3, and 3 & 7 = 3 is not 7, so the
      // missing-field exception names the button text. Input without the negative text gives seen
      // = 7, which passes, and values[3] stays null.
      if ((seen & 7) != 7) {
        PluginExceptionsKt.throwMissingFieldException(seen, 7, descriptor);
      }
      return new VersionUpdatePrompt(values[0], values[1], values[2], values[3]);
    }

    @Override
    public void serialize(Encoder encoder, VersionUpdatePrompt value) {
      CompositeEncoder out = encoder.beginStructure(descriptor);
      out.encodeStringElement(descriptor, 0, value.title);
      out.encodeStringElement(descriptor, 1, value.message);
      out.encodeStringElement(descriptor, 2, value.positiveButtonText);
      // The negative text is written only when it is non-null or the encoder is set to encode
      // defaults. Otherwise the field is left out, and decoding reads it back as null.
      if (out.shouldEncodeElementDefault(descriptor, 3) || value.negativeButtonText != null) {
        out.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.negativeButtonText);
      }
      out.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // The prompt has no type parameters, so the interface's default answer is used.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }
}
