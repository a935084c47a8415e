/*
 * Converts a seven-element task step to and from a kotlinx.serialization format through one shared
 * singleton. The static block builds the descriptor once, with id and description mandatory and
 * the other five optional. Serializers for status, dependencies and verification come from
 * Step.SERIALIZERS, so encoding and decoding share them. Decoding gathers values plus a presence
 * bitmask and hands both to Step's mask constructor. Encoding always writes id and description and
 * writes each optional element only when it differs from its default or the format asks for
 * defaults.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TaskStepSerializer implements GeneratedSerializer {
   public static final TaskStepSerializer INSTANCE;
   public static final int $stable = 8;
   private static final SerialDescriptor descriptor;

   static {
      TaskStepSerializer instance = new TaskStepSerializer();
      INSTANCE = instance;
      // The boolean after each name marks that element optional, so only id and description must
      // appear in the input.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("a.Qk1", instance, 7);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("description", false);
      serialDescriptor.addElement("status", true);
      serialDescriptor.addElement("dependencies", true);
      serialDescriptor.addElement("expectedOutcome", true);
      serialDescriptor.addElement("verification", true);
      serialDescriptor.addElement("attemptCount", true);
      descriptor = serialDescriptor;
   }

   private TaskStepSerializer() {
   }

   @Override
   public final KSerializer<?>[] childSerializers() {
      KSerializer[] stepSerializers = Step.SERIALIZERS;
      KSerializer statusSerializer = stepSerializers[2];
      KSerializer dependenciesSerializer = stepSerializers[3];
      // Verification may be null, so its serializer is wrapped as nullable; attemptCount uses the
      // built-in int serializer and the remaining elements are strings.
      KSerializer verificationSerializer = BuiltinSerializersKt.getNullable(stepSerializers[5]);
      KSerializer[] serializers = new KSerializer[7];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[0] = stringSerializer;
      serializers[1] = stringSerializer;
      serializers[2] = statusSerializer;
      serializers[3] = dependenciesSerializer;
      serializers[4] = stringSerializer;
      serializers[5] = verificationSerializer;
      serializers[6] = IntSerializer.INSTANCE;
      return serializers;
   }

   @Override
   public final Step deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      KSerializer[] serializers = Step.SERIALIZERS;
      String id;
      String description;
      TaskStatus2 status;
      String expectedOutcome;
      List dependencies;
      SuccessCriterion verification;
      int attemptCount;
      int mask;
      // Fast path for formats that supply every element in index order: all seven are read
      // directly, and mask 127 sets the bits 1 through 64.
      if (composite.decodeSequentially()) {
         id = composite.decodeStringElement(serialDescriptor, 0);
         description = composite.decodeStringElement(serialDescriptor, 1);
         status = (TaskStatus2)composite.decodeSerializableElement(serialDescriptor, 2, serializers[2], null);
         dependencies = (List)composite.decodeSerializableElement(serialDescriptor, 3, serializers[3], null);
         expectedOutcome = composite.decodeStringElement(serialDescriptor, 4);
         verification = (SuccessCriterion)composite.decodeNullableSerializableElement(serialDescriptor, 5, serializers[5], null);
         attemptCount = composite.decodeIntElement(serialDescriptor, 6);
         mask = 127;
      } else {
         boolean reading = true;
         attemptCount = 0;
         id = null;
         description = null;
         status = null;
         dependencies = null;
         expectedOutcome = null;
         verification = null;
         // each bit of the mask marks an element that was present in the input
         mask = 0;

         while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               id = composite.decodeStringElement(serialDescriptor, 0);
               mask |= 1;
               break;
            case 1:
               description = composite.decodeStringElement(serialDescriptor, 1);
               mask |= 2;
               break;
            case 2:
               // The value decoded so far is passed as the previous value, which
               // kotlinx.serialization lets a format update rather than replace if the element
               // appears again.
               status = (TaskStatus2)composite.decodeSerializableElement(serialDescriptor, 2, serializers[2], status);
               mask |= 4;
               break;
            case 3:
               dependencies = (List)composite.decodeSerializableElement(serialDescriptor, 3, serializers[3], dependencies);
               mask |= 8;
               break;
            case 4:
               expectedOutcome = composite.decodeStringElement(serialDescriptor, 4);
               mask |= 16;
               break;
            case 5:
               verification = (SuccessCriterion)composite.decodeNullableSerializableElement(serialDescriptor, 5, serializers[5], verification);
               mask |= 32;
               break;
            case 6:
               attemptCount = composite.decodeIntElement(serialDescriptor, 6);
               mask |= 64;
               break;
            default:
               // An index outside 0 to 6 means the input holds an element this descriptor does not
               // declare.
               throw new UnknownFieldException(index);
            }
         }
      }

      composite.endStructure(serialDescriptor);
      // Step's mask constructor receives the presence bits alongside the raw decoded values.
      return new Step(mask, id, description, status, dependencies, expectedOutcome, verification, attemptCount);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, Step value) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      // Id and description have no default and are always written.
      composite.encodeStringElement(serialDescriptor, 0, value.id);
      composite.encodeStringElement(serialDescriptor, 1, value.description);
      boolean encodeDefault = composite.shouldEncodeElementDefault(serialDescriptor, 2);
      KSerializer[] serializers = Step.SERIALIZERS;
      Object element = value.status;
      // Each optional element is compared with its default (PENDING status, an empty dependency
      // list, an empty expected outcome, null verification, zero attempts) and omitted on a match
      // unless the format requests defaults; a step with status PENDING, attemptCount 2 and the
      // rest at defaults writes only id, description and attemptCount.
      if (encodeDefault || element != TaskStatus2.PENDING) {
         composite.encodeSerializableElement(serialDescriptor, 2, serializers[2], element);
      }

      if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || !Checks.areEqual(value.dependencies, EmptyList.INSTANCE)) {
         composite.encodeSerializableElement(serialDescriptor, 3, serializers[3], value.dependencies);
      }

      boolean encodeOptional = composite.shouldEncodeElementDefault(serialDescriptor, 4);
      CharSequence expectedOutcome = value.expectedOutcome;
      if (encodeOptional || !Checks.areEqual(expectedOutcome, "")) {
         composite.encodeStringElement(serialDescriptor, 4, value.expectedOutcome);
      }

      encodeOptional = composite.shouldEncodeElementDefault(serialDescriptor, 5);
      element = value.verification;
      if (encodeOptional || element != null) {
         // The nullable encode path is used because a format that asks for defaults writes
         // verification even when it is null.
         composite.encodeNullableSerializableElement(serialDescriptor, 5, serializers[5], value.verification);
      }

      if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || value.attemptCount != 0) {
         composite.encodeIntElement(serialDescriptor, 6, value.attemptCount);
      }

      composite.endStructure(serialDescriptor);
   }

   @Override
   public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // Bridge for the untyped interface; anything other than a Step fails the cast.
      serialize(encoder, (Step) value);
   }
}
