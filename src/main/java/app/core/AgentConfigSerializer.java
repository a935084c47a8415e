/*
 * Reads and writes a backup-secrets record as a structure of four optional elements: an int under
 * "v" and three lists under "providers", "envVars" and "mcpOAuth". The static descriptor fixes the
 * element order 0 to 3, and childSerializers, deserialize and serialize all index elements by that
 * same order, so adding or reordering an element means changing all four places together. Decoding
 * records which elements appeared in a bit mask that is passed with the values to the
 * BackupSecrets constructor. Encoding leaves out elements that hold their default values unless
 * the format asks for defaults.
 */
package app.core;

import kotlin.collections.EmptyList;

import com.priviren.app.backup.BackupSecrets$Companion;

import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AgentConfigSerializer implements GeneratedSerializer {
    public static final AgentConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    public static final int $stable = 8;

    static {
        INSTANCE = new AgentConfigSerializer();
        // The element count of 4 must match the four addElement calls, and the true flag marks
        // each element optional, so input that lacks an element still decodes.
        final PluginGeneratedSerialDescriptor o = new PluginGeneratedSerialDescriptor("a.kp", (GeneratedSerializer) INSTANCE, 4);
        ((PluginGeneratedSerialDescriptor) o).addElement("v", true);
        ((PluginGeneratedSerialDescriptor) o).addElement("providers", true);
        ((PluginGeneratedSerialDescriptor) o).addElement("envVars", true);
        ((PluginGeneratedSerialDescriptor) o).addElement("mcpOAuth", true);
        descriptor = (SerialDescriptor) o;
    }

    private AgentConfigSerializer() {
    }

    @Override
    public KSerializer[] childSerializers() {
        // Position in this array is the element index: 0 is the int version, and 1 to 3 reuse the
        // list serializers that BackupSecrets exposes at the same indexes.
        return new KSerializer[] {
                (KSerializer) IntSerializer.INSTANCE,
                (KSerializer) BackupSecrets.serializers[1],
                (KSerializer) BackupSecrets.serializers[2],
                (KSerializer) BackupSecrets.serializers[3]
        };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Returns a BackupSecrets built from whatever elements the input holds, together with a mask
     * whose bits 1, 2, 4 and 8 stand for elements 0 to 3.
     */
    @Override
    public BackupSecrets deserialize(final Decoder decoder) {
        AppUtilsKt2.checkParameterIsNotNull(decoder, "decoder");
        final SerialDescriptor descriptor = getDescriptor();
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        int n5;
        int version;
        List element4;
        List element5;
        List element6;
        boolean b;


        // When the decoder reports sequential decoding, the four elements are read straight
        // through in order without asking for indexes.
        if (beginStructure.decodeSequentially()) {
            version = beginStructure.decodeIntElement(descriptor, 0);
            element4 = (List) beginStructure.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) BackupSecrets.serializers[1], (Object) null);
            element5 = (List) beginStructure.decodeSerializableElement(descriptor, 2, (DeserializationStrategy) BackupSecrets.serializers[2], (Object) null);
            element6 = (List) beginStructure.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) BackupSecrets.serializers[3], (Object) null);
            // 15 is 1|2|4|8, marking all four elements as seen.
            n5 = 15;
        }
        else {
            // Absent elements keep these starting values, version 0 and null lists, with their
            // mask bits left clear.
            b = true;
            version = 0;
            element4 = null;
            element5 = null;
            element6 = null;
            n5 = 0;
            while (b) {
                // Indexes arrive in the order the input has them; for input holding only envVars
                // and then v, the loop reads index 2 (mask 4), then index 0 (mask 5), then gets -1
                // and stops.
                final int n2 = beginStructure.decodeElementIndex(descriptor);
                if (n2 == -1) {
                    b = false;
                }
                else if (n2 == 0) {
                    version = beginStructure.decodeIntElement(descriptor, 0);
                    n5 |= 1;
                } else if (n2 == 1) {
                    // The earlier value is passed back in, so if the same key appears twice the
                    // list serializer receives what was already read.
                    element4 = (List) beginStructure.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) BackupSecrets.serializers[1], (Object) element4);
                    n5 |= 2;
                } else if (n2 == 2) {
                    element5 = (List) beginStructure.decodeSerializableElement(descriptor, 2,  (DeserializationStrategy) BackupSecrets.serializers[2], (Object) element5);
                    n5 |= 4;
                } else {
                    if (n2 != 3) {
                        // Any index outside 0 to 3 aborts decoding rather than being skipped.
                        throw new UnknownFieldException(n2);
                    }
                    element6 = (List) beginStructure.decodeSerializableElement(descriptor, 3,  (DeserializationStrategy) BackupSecrets.serializers[3], (Object) element6);
                    n5 |= 8;
                }
            }
        }

        // Closes the structure once every element has been read, so it must come after the last
        // decode call.
        beginStructure.endStructure(descriptor);

        // Passes the mask together with the raw values, including null for any list that never
        // appeared.
        return new BackupSecrets(n5, version, element4, element5, element6);

    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes only the elements that differ from their defaults, unless shouldEncodeElementDefault
     * asks for them anyway.
     */
    public void serialize(final Encoder encoder, final BackupSecrets backupSecrets) {
        AppUtilsKt2.checkParameterIsNotNull(encoder, "encoder");
        AppUtilsKt2.checkParameterIsNotNull(backupSecrets, "value");
        final SerialDescriptor descriptor = getDescriptor();
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final BackupSecrets$Companion companion = BackupSecrets.Companion;
        // A version of 1 is skipped, so a record with version 1 and three empty lists writes an
        // empty structure under a format that drops defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || backupSecrets.version != 1) {
            beginStructure.encodeIntElement(descriptor, 0, backupSecrets.version);
        }
        // Each list is written only when it differs from EmptyList.INSTANCE, the empty list used
        // as the default.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || !AppUtilsKt2.objectsEqual(backupSecrets.providers, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor, 1, (SerializationStrategy) BackupSecrets.serializers[1], (Object) backupSecrets.providers);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || !AppUtilsKt2.objectsEqual(backupSecrets.envVars, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor, 2, (SerializationStrategy) BackupSecrets.serializers[2], (Object) backupSecrets.envVars);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || !AppUtilsKt2.objectsEqual(backupSecrets.mcpOAuth, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor, 3, (SerializationStrategy) BackupSecrets.serializers[3], (Object) backupSecrets.mcpOAuth);
        }
        beginStructure.endStructure(descriptor);
    }

    /**
     * Bridge for callers that hold the value as Object; a value of any other type fails the cast
     * with a ClassCastException.
     */
    @Override
    public void serialize(final Encoder encoder, final Object value) {
        serialize(encoder, (BackupSecrets) value);
    }
}
