/*
 * Converts an app-info record with three string elements, platform, version and build, to and from
 * a kotlinx.serialization format through one shared singleton. A static block builds the
 * descriptor once and marks all three elements optional, and every method reads that same
 * descriptor. Decoding gathers the elements that appear into locals plus a presence bitmask and
 * hands both to the AppInfo constructor. Encoding writes an element only when it differs from its
 * default or the format asks for defaults.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AppInfoSerializer implements GeneratedSerializer {
   public static final AppInfoSerializer INSTANCE;
   public static final int $stable = 8;
   private static final SerialDescriptor descriptor;

   static {
      AppInfoSerializer instance = new AppInfoSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.priviren.app.backup.BackupManifest.AppInfo", instance, 3);
      serialDescriptor.addElement("platform", true);
      serialDescriptor.addElement("version", true);
      serialDescriptor.addElement("build", true);
      descriptor = serialDescriptor;
   }

   private AppInfoSerializer() {
   }

   @Override
   public final KSerializer<?>[] childSerializers() {
      // Element types in descriptor order, which the format uses to learn each element's shape;
      // all three are plain strings.
      KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
      return serializers;
   }

   @Override
   public final AppInfo deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      // A format may promise every element in index order, which lets the fast path read all three
      // directly without index lookups.
      boolean sequential = composite.decodeSequentially();
      // each bit of the mask marks an element that was present in the input
      int readMask = 0;
      String build;
      int mask;
      String platform;
      String version;
      if (sequential) {
         platform = composite.decodeStringElement(serialDescriptor, 0);
         version = composite.decodeStringElement(serialDescriptor, 1);
         build = composite.decodeStringElement(serialDescriptor, 2);
         // Sequential input carries every element, so all three bits are set: 1 for platform, 2
         // for version and 4 for build, summing to 7.
         mask = 7;
      } else {
         boolean reading = true;
         String readPlatform = null;
         version = null;
         build = null;

         while(reading) {
            // The decoder reports the next element's index, or -1 once the structure ends; any
            // index above 2 is rejected below.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        throw new UnknownFieldException(index);
                     }

                     build = composite.decodeStringElement(serialDescriptor, 2);
                     readMask |= 4;
                  } else {
                     version = composite.decodeStringElement(serialDescriptor, 1);
                     readMask |= 2;
                  }
               } else {
                  readPlatform = composite.decodeStringElement(serialDescriptor, 0);
                  readMask |= 1;
               }
            } else {
               reading = false;
            }
         }

         platform = readPlatform;
         mask = readMask;
      }

      composite.endStructure(serialDescriptor);
      // The mask travels with the values, and an element missing from the input is still null here
      // with its bit clear; input holding only version gives mask 2.
      return new AppInfo(platform, mask, version, build);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, AppInfo value) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      // Each element is skipped when it equals its default ("unknown" for platform, "?" for
      // version and build) unless the format requests defaults; with platform "unknown", version
      // "1.2" and build "?", only version is written.
      if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Checks.areEqual(value.platform, "unknown")) {
         composite.encodeStringElement(serialDescriptor, 0, value.platform);
      }

      if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Checks.areEqual(value.version, "?")) {
         composite.encodeStringElement(serialDescriptor, 1, value.version);
      }

      if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Checks.areEqual(value.build, "?")) {
         composite.encodeStringElement(serialDescriptor, 2, value.build);
      }

      composite.endStructure(serialDescriptor);
   }

   @Override
   public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // Bridge for the untyped interface; a value that is not an AppInfo fails the cast with
      // ClassCastException.
      serialize(encoder, (AppInfo) value);
   }
}
