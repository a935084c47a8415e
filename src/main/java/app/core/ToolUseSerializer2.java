/*
 * Converts ToolUse values to and from the kotlinx.serialization format with four string elements:
 * three required ones and an optional, nullable `description`. Decoding records which elements it
 * saw in a bit mask and passes that mask to the ToolUse constructor. Encoding writes the three
 * required elements in order and writes the description only when the encoder asks for defaults or
 * the value is set.
 */
package app.core;

import com.priviren.app.data.model.ToolUse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A single shared instance is used, and its descriptor is built once in the static block.
 */
public final class ToolUseSerializer2 implements GeneratedSerializer {
   public static final app.core.ToolUseSerializer2 INSTANCE = new ToolUseSerializer2();
   private static final SerialDescriptor descriptor;
   public static final int $stable = 8;

   private ToolUseSerializer2() {
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer serializer = StringSerializer.INSTANCE;
      var serializers = new KSerializer[]{(KSerializer)serializer, (KSerializer)serializer, (KSerializer)serializer, BuiltinSerializersKt.getNullable((KSerializer)serializer)};
      return serializers;
   }

   @Override
   public final ToolUse deserialize(Decoder decoder) {
      AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      boolean reading = true;
      int seen = 0;
      String toolUseId = null;
      String name = null;
      String input = null;
      String description = null;
      // In sequential mode all four elements arrive in index order with nothing skipped, so the
      // mask is set straight to 15 (bits 1, 2, 4 and 8).
      if (composite.decodeSequentially()) {
         toolUseId = composite.decodeStringElement(desc, 0);
         name = composite.decodeStringElement(desc, 1);
         input = composite.decodeStringElement(desc, 2);
         description = (String)composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
         seen = 15;
      } else {
         while(reading) {
            // Indexed mode accepts elements in any order. The loop ends only when it reads -1, the
            // end of the structure.
            int index = composite.decodeElementIndex(desc);
            switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  toolUseId = composite.decodeStringElement(desc, 0);
                  // Each index sets its own bit, so a document holding only toolUseId and
                  // description ends with seen = 9.
                  seen |= 1;
                  break;
               case 1:
                  name = composite.decodeStringElement(desc, 1);
                  seen |= 2;
                  break;
               case 2:
                  input = composite.decodeStringElement(desc, 2);
                  seen |= 4;
                  break;
               case 3:
                  // The description read so far is passed as the old value, so a repeated element
                  // replaces the earlier one.
                  description = (String)composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, description);
                  seen |= 8;
                  break;
               default:
                  // Any index outside 0 to 3 stops decoding with an exception instead of being
                  // skipped.
                  throw new UnknownFieldException(index);
            }
         }
      }

      // endStructure is called only after every element has been read, as the decoder requires.
      composite.endStructure(desc);
      return new ToolUse(seen, toolUseId, name, input, description);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * The three required strings are written every time. Passing a null encoder or value fails the
    * checks before anything is written.
    */
   public final void serialize(Encoder encoder, ToolUse value) {
      AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
      AppUtilsKt2.checkParameterNotNull(value, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeStringElement(desc, 0, value.toolUseId);
      output.encodeStringElement(desc, 1, value.name);
      output.encodeStringElement(desc, 2, value.input);
      // The optional description is written only when set or when defaults are encoded.
      boolean encodeDefault = output.shouldEncodeElementDefault(desc, 3);
      String description = value.description;
      // With defaults not requested and a null description, element 3 is left out entirely, and
      // decoding then leaves bit 8 clear.
      if (encodeDefault || description != null) {
         output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, description);
      }
      output.endStructure(desc);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (ToolUse) value);
   }

   static {
      // The descriptor declares four elements. Only "description" is added with the optional flag
      // set to true, which matches its being skippable in serialize.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("a.rE1", INSTANCE, 4);
      serialDescriptor.addElement("toolUseId", false);
      serialDescriptor.addElement("name", false);
      serialDescriptor.addElement("input", false);
      serialDescriptor.addElement("description", true);
      descriptor = (SerialDescriptor)serialDescriptor;
   }
}
