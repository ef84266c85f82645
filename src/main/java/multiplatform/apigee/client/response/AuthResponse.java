/*
 * Models a three-level response and its kotlinx.serialization support: AuthResponse holds a
 * required Data, Data holds a required Item, and Item holds a boolean and two nullable strings
 * that all have defaults. Each level has a $serializer singleton with a descriptor. Its
 * deserialize reads elements either in order or through an index loop, sets one bit per field
 * seen, and passes the mask to a constructor. That constructor throws for a missing required field
 * or fills in defaults for Item. serialize wraps the class's writeSelf in
 * beginStructure/endStructure, so encoding nests AuthResponse → Data → Item.
 */
package multiplatform.apigee.client.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class AuthResponse {
    public static final Companion Companion = new Companion(null);
    public final Data data;

    // seenMask holds one bit per field that was present in the input
    public AuthResponse(int seenMask, Data data, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 stands for data, which the descriptor marks required; a mask of 0, as from an
        // empty object, makes throwMissingFieldException report the fields in required mask 1 that
        // were not seen.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.data = data;
    }

    /**
     * data has no default, so it is always written as element 0 through the Data serializer, which
     * in turn writes the nested Item.
     */
    public static final void writeSelf(AuthResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, AuthResponse.Data.$serializer.INSTANCE, self.data);
    }

    public final Data getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthResponse)) {
            return false;
        }
        return !Intrinsics.areEqual(this.data, ((AuthResponse) other).data) ? false : true;
    }

    @Override
    public int hashCode() {
        // Both equals and hashCode depend only on data, so equal responses hash alike.
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "AuthResponse(data=" + this.data + ")";
    }

    @Serializable
    public static final class Data {
        public static final Companion Companion = new Companion(null);
        public final Item item;

        public Data(int seenMask, Item item, SerializationConstructorMarker serializationConstructorMarker) {
            // Same required-field rule as the outer class: bit 0 is item, and its absence throws
            // before the field is assigned.
            if (1 != (seenMask & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 1, AuthResponse.Data.$serializer.INSTANCE.getDescriptor());
            }
            this.item = item;
        }

        public static final void writeSelf(Data self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            output.encodeSerializableElement(serialDesc, 0, Item.$serializer.INSTANCE, self.getItem());
        }

        public final Item getItem() {
            return this.item;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            Data data = (Data) other;
            return !Intrinsics.areEqual(this.item, data.item) ? false : true;
        }

        @Override
        public int hashCode() {
            return this.item.hashCode();
        }

        @Override
        public String toString() {
            return "Data(item=" + this.item + ")";
        }

        @Serializable
        public static final class Item {
            public static final Companion Companion = new Companion(null);
            public final boolean isAuth0TokenValid;
            public final String nativeFirebaseToken;
            public final String udsToken;

            /**
             * Defaults mask 7 (binary 111) sets all three bits, so every field takes its default:
             * false, null, null.
             */
            public Item() {
                this(false, null, null, 7, null);
            }

            public Item(boolean valid, String uds, String nativeFirebase, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
                // Each set bit in defaultsMask replaces one argument with its default, with bit 1
                // for valid, bit 2 for uds and bit 4 for nativeFirebase; e.g. mask 2 keeps valid
                // and nativeFirebase but passes null for uds.
                this((defaultsMask & 1) != 0 ? false : valid, (defaultsMask & 2) != 0 ? null : uds, (defaultsMask & 4) != 0 ? null : nativeFirebase);
            }

            public Item(int seenMask, boolean valid, String uds, String nativeFirebase, SerializationConstructorMarker serializationConstructorMarker) {
                if ((seenMask & 0) != 0) {
                    PluginExceptionsKt.throwMissingFieldException(seenMask, 0, AuthResponse.Data.Item.$serializer.INSTANCE.getDescriptor());
                }
                // Here the bits mark optional fields, and an unseen field gets its default instead
                // of causing an error; e.g. seenMask 5 (binary 101) takes valid and nativeFirebase
                // from the input and leaves udsToken null.
                if ((seenMask & 1) == 0) {
                    this.isAuth0TokenValid = false;
                } else {
                    this.isAuth0TokenValid = valid;
                }
                if ((seenMask & 2) == 0) {
                    this.udsToken = null;
                } else {
                    this.udsToken = uds;
                }
                if ((seenMask & 4) == 0) {
                    this.nativeFirebaseToken = null;
                } else {
                    this.nativeFirebaseToken = nativeFirebase;
                }
            }

            public Item(boolean valid, String uds, String nativeFirebase) {
                this.isAuth0TokenValid = valid;
                this.udsToken = uds;
                this.nativeFirebaseToken = nativeFirebase;
            }

            public static final void writeSelf(Item self, CompositeEncoder output, SerialDescriptor serialDesc) {
                Intrinsics.checkNotNullParameter(self, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
                // Each element is written only when its value differs from the default or the
                // encoder asks for defaults; e.g. with defaults off, Item(false, "x", null) writes
                // only udsToken.
                if (output.shouldEncodeElementDefault(serialDesc, 0) || self.isAuth0TokenValid) {
                    output.encodeBooleanElement(serialDesc, 0, self.isAuth0TokenValid);
                }
                // Index 1 is udsToken and index 2 is nativeFirebaseToken, matching the addElement
                // order in the descriptor; swapping them would mislabel the values.
                if (output.shouldEncodeElementDefault(serialDesc, 1) || self.udsToken != null) {
                    output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.udsToken);
                }
                if (output.shouldEncodeElementDefault(serialDesc, 2) || self.nativeFirebaseToken != null) {
                    output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.nativeFirebaseToken);
                }
            }

            public final String getNativeFirebaseToken() {
                return this.nativeFirebaseToken;
            }

            public final String getUdsToken() {
                return this.udsToken;
            }

            public final boolean isAuth0TokenValid() {
                return this.isAuth0TokenValid;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Item)) {
                    return false;
                }
                Item item = (Item) other;
                if (this.isAuth0TokenValid != item.isAuth0TokenValid) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.udsToken, item.udsToken)) {
                    return false;
                }
                return Intrinsics.areEqual(this.nativeFirebaseToken, item.nativeFirebaseToken);
            }

            @Override
            public int hashCode() {
                boolean valid = this.isAuth0TokenValid;
                // Fields are combined with the multiplier 31, in order; e.g. Item(true, null,
                // null) gives (1·31 + 0)·31 + 0 = 961.
                int result = (valid ? 1 : 0) * 31;
                String uds = this.udsToken;
                int hashCode = (result + (uds == null ? 0 : uds.hashCode())) * 31;
                String nativeFirebase = this.nativeFirebaseToken;
                return hashCode + (nativeFirebase == null ? 0 : nativeFirebase.hashCode());
            }

            @Override
            public String toString() {
                return "Item(isAuth0TokenValid=" + this.isAuth0TokenValid + ", udsToken=" + this.udsToken + ", nativeFirebaseToken=" + this.nativeFirebaseToken + ")";
            }

            public static final class Companion {
                public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                    this();
                }

                public Companion() {
                }

                /**
                 * Returns the shared serializer singleton, so callers never construct one.
                 */
                public final KSerializer<Item> serializer() {
                    return $serializer.INSTANCE;
                }
            }

            public static final class $serializer implements GeneratedSerializer<Item> {
                public static final $serializer INSTANCE;
                public static final SerialDescriptor descriptor;

                static {
                    // INSTANCE is assigned before the descriptor is built because the descriptor
                    // is handed the serializer itself.
                    $serializer serializer = new $serializer();
                    INSTANCE = serializer;
                    // Declares three elements whose addElement order fixes indices 0, 1 and 2. The
                    // true flag marks each as optional, which agrees with the defaults applied by
                    // the mask constructor.
                    PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("multiplatform.apigee.client.response.AuthResponse.Data.Item", serializer, 3);
                    serialDescriptor.addElement("isAuth0TokenValid", true);
                    serialDescriptor.addElement("udsToken", true);
                    serialDescriptor.addElement("nativeFirebaseToken", true);
                    descriptor = serialDescriptor;
                }

                private $serializer() {
                }

                @Override
                public KSerializer<?>[] childSerializers() {
                    // The order must match the element indices, and both strings are wrapped as
                    // nullable because the fields accept null.
                    return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
                }

                @Override
                public Item deserialize(Decoder decoder) {
                    int seenMask;
                    boolean valid;
                    Object uds;
                    Object nativeFirebase;
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor desc = getDescriptor();
                    CompositeDecoder input = decoder.beginStructure(desc);
                    // When the decoder guarantees every element in order, all three are read
                    // directly and the mask is set to 7, meaning every field was seen.
                    if (input.decodeSequentially()) {
                        valid = input.decodeBooleanElement(desc, 0);
                        uds = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
                        nativeFirebase = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
                        seenMask = 7;
                    } else {
                        boolean validValue = false;
                        Object nativeFirebaseValue = null;
                        Object udsValue = null;
                        int mask = 0;
                        // Asks for the next element index until -1 signals the end. Each index
                        // stores its value and sets its bit, and any index other than 0, 1 or 2
                        // throws UnknownFieldException. A repeated field passes its previous value
                        // back to the decoder.
                        int reading = 1;
                        while (reading != 0) {
                            int index = input.decodeElementIndex(desc);
                            if (index == -1) {
                                reading = 0;
                            } else if (index != 0) {
                                if (index != 1) {
                                    if (index != 2) {
                                        throw new UnknownFieldException(index);
                                    }
                                    nativeFirebaseValue = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, nativeFirebaseValue);
                                    mask |= 4;
                                } else {
                                    udsValue = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, udsValue);
                                    mask |= 2;
                                }
                            } else {
                                validValue = input.decodeBooleanElement(desc, 0);
                                mask |= 1;
                            }
                        }
                        valid = validValue;
                        nativeFirebase = nativeFirebaseValue;
                        uds = udsValue;
                        seenMask = mask;
                    }
                    input.endStructure(desc);
                    // The decoded strings are held as Object and cast back here, and the
                    // constructor replaces any field whose bit is unset with its default.
                    return new Item(seenMask, valid, (String) uds, (String) nativeFirebase, null);
                }

                @Override
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public void serialize(Encoder encoder, Item item) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(item, "value");
                    SerialDescriptor desc = getDescriptor();
                    CompositeEncoder output = encoder.beginStructure(desc);
                    Item.writeSelf(item, output, desc);
                    output.endStructure(desc);
                }

                @Override
                public KSerializer<?>[] typeParametersSerializers() {
                    // Item has no type parameters, so the library's default implementation is
                    // used.
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }
            }
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public Companion() {
            }

            public final KSerializer<Data> serializer() {
                return $serializer.INSTANCE;
            }
        }

        public static final class $serializer implements GeneratedSerializer<Data> {
            public static final $serializer INSTANCE;
            public static final SerialDescriptor descriptor;

            static {
                $serializer serializer = new $serializer();
                INSTANCE = serializer;
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("multiplatform.apigee.client.response.AuthResponse.Data", serializer, 1);
                // The false flag makes item required, which is what the mask check in the Data
                // constructor enforces.
                serialDescriptor.addElement("item", false);
                descriptor = serialDescriptor;
            }

            private $serializer() {
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{Item.$serializer.INSTANCE};
            }

            @Override
            public Data deserialize(Decoder decoder) {
                Object item;
                int seenMask;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(desc);
                if (input.decodeSequentially()) {
                    // Decoding item hands control to Item's serializer, so the whole nested object
                    // is read as element 0.
                    item = input.decodeSerializableElement(desc, 0, Item.$serializer.INSTANCE, null);
                    seenMask = 1;
                } else {
                    Object decoded = null;
                    int reading = 1;
                    int mask = 0;
                    // Only index 0 is accepted here, so any other field index in the input throws
                    // UnknownFieldException.
                    while (reading != 0) {
                        int index = input.decodeElementIndex(desc);
                        if (index == -1) {
                            reading = 0;
                        } else if (index != 0) {
                            throw new UnknownFieldException(index);
                        } else {
                            decoded = input.decodeSerializableElement(desc, 0, Item.$serializer.INSTANCE, decoded);
                            mask |= 1;
                        }
                    }
                    item = decoded;
                    seenMask = mask;
                }
                input.endStructure(desc);
                // If the loop never saw index 0 the mask stays 0 and the constructor throws a
                // missing-field exception for item.
                return new Data(seenMask, (Item) item, null);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public void serialize(Encoder encoder, Data data) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(data, "value");
                SerialDescriptor desc = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(desc);
                Data.writeSelf(data, output, desc);
                output.endStructure(desc);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Entry point for the outer type, returning the singleton that drives the whole nested
         * read and write.
         */
        public final KSerializer<AuthResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AuthResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("multiplatform.apigee.client.response.AuthResponse", serializer, 1);
            // data is required, so the AuthResponse constructor rejects input without it.
            serialDescriptor.addElement("data", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{Data.$serializer.INSTANCE};
        }

        @Override
        public AuthResponse deserialize(Decoder decoder) {
            Object data;
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            if (input.decodeSequentially()) {
                data = input.decodeSerializableElement(desc, 0, Data.$serializer.INSTANCE, null);
                seenMask = 1;
            } else {
                Object decoded = null;
                int reading = 1;
                int mask = 0;
                while (reading != 0) {
                    int index = input.decodeElementIndex(desc);
                    // -1 ends the loop, 0 decodes data and sets bit 1, and any other index throws.
                    if (index == -1) {
                        reading = 0;
                    } else if (index != 0) {
                        throw new UnknownFieldException(index);
                    } else {
                        decoded = input.decodeSerializableElement(desc, 0, Data.$serializer.INSTANCE, decoded);
                        mask |= 1;
                    }
                }
                data = decoded;
                seenMask = mask;
            }
            input.endStructure(desc);
            // The mask reaches the constructor, which throws when bit 0 is unset, so a returned
            // AuthResponse always has had data decoded.
            return new AuthResponse(seenMask, (Data) data, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AuthResponse authResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(authResponse, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Starts the nested write: AuthResponse.writeSelf calls the Data serializer, whose
            // writeSelf calls the Item serializer.
            AuthResponse.writeSelf(authResponse, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // AuthResponse is not generic, so the library default is used here as well.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
