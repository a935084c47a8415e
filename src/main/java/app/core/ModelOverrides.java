/*
 * Holds optional per-model settings that replace provider defaults, where a null field means "not
 * overridden". It is a serializable value class. The constructor taking a `seen` bit mask is the
 * one used on decode, and it keeps only the fields whose bit is set. The other constructors build
 * instances directly or through a default mask, copy$default makes a changed copy, and isEmpty
 * tells whether any override is present.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;

import com.priviren.app.data.model.ModelOverrides$Companion;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The fields map to bits 1, 2, 4, 8, 16, 32 and 64 in the order they are declared, and that bit
 * order is shared by the `seen` constructor and both mask methods.
 */
@Serializable
public final class ModelOverrides {
   public final String displayName;
   public final Integer maxOutputTokens;
   public final Integer contextWindow;
   public final Boolean supportsReasoning;
   public final List inputModalities;
   public final List outputModalities;
   public final ThinkingLevel maxThinkingLevel;
   public static final ModelOverrides$Companion Companion = new ModelOverrides$Companion();
   /**
    * Entries follow the field order. The four scalar fields have null here and get their
    * serializers elsewhere, the two modality lists use lists of strings, and the last entry is the
    * ThinkingLevel serializer.
    */
   public static final KSerializer[] $childSerializers;

   /**
    * Any field whose bit is clear in `seen` becomes null, whatever argument was passed. With seen
    * = 5 (bits 1 and 4), only displayName and contextWindow keep their values.
    */
   public ModelOverrides(int seen, String displayName, Integer maxOutputTokens, Integer contextWindow, Boolean supportsReasoning, List inputModalities, List outputModalities, ThinkingLevel maxThinkingLevel) {
      if ((seen & 1) == 0) {
         this.displayName = null;
      } else {
         this.displayName = displayName;
      }

      if ((seen & 2) == 0) {
         this.maxOutputTokens = null;
      } else {
         this.maxOutputTokens = maxOutputTokens;
      }

      if ((seen & 4) == 0) {
         this.contextWindow = null;
      } else {
         this.contextWindow = contextWindow;
      }

      if ((seen & 8) == 0) {
         this.supportsReasoning = null;
      } else {
         this.supportsReasoning = supportsReasoning;
      }

      if ((seen & 16) == 0) {
         this.inputModalities = null;
      } else {
         this.inputModalities = inputModalities;
      }

      if ((seen & 32) == 0) {
         this.outputModalities = null;
      } else {
         this.outputModalities = outputModalities;
      }

      if ((seen & 64) == 0) {
         this.maxThinkingLevel = null;
      } else {
         this.maxThinkingLevel = maxThinkingLevel;
      }

   }

   /** No overrides: every field at its default (Kotlin callers' ModelOverrides()). */
   public ModelOverrides() {
      // A mask of 127 sets the six bits that the mask constructor checks, so all six arguments
      // become null, and that constructor always passes null for maxThinkingLevel.
      this(null, null, null, null, null, null, 127);
   }

   /**
    * A set bit replaces the matching argument with null. No bit covers maxThinkingLevel, so it is
    * null in every instance built through this constructor.
    */
   public ModelOverrides(String displayName, Integer maxOutputTokens, Integer contextWindow, Boolean supportsReasoning, List inputModalities, List outputModalities, int mask) {
      this((mask & 1) != 0 ? null : displayName, (mask & 2) != 0 ? null : maxOutputTokens, (mask & 4) != 0 ? null : contextWindow, (mask & 8) != 0 ? null : supportsReasoning, (mask & 16) != 0 ? null : inputModalities, (mask & 32) != 0 ? null : outputModalities, (ThinkingLevel)null);
   }

   public ModelOverrides(String displayName, Integer maxOutputTokens, Integer contextWindow, Boolean supportsReasoning, List inputModalities, List outputModalities, ThinkingLevel maxThinkingLevel) {
      this.displayName = displayName;
      this.maxOutputTokens = maxOutputTokens;
      this.contextWindow = contextWindow;
      this.supportsReasoning = supportsReasoning;
      this.inputModalities = inputModalities;
      this.outputModalities = outputModalities;
      this.maxThinkingLevel = maxThinkingLevel;
   }

   /**
    * A set bit takes the value from `source` instead of the argument. With mask 53 (1 + 4 + 16 +
    * 32), only maxOutputTokens comes from the argument. supportsReasoning and maxThinkingLevel
    * have no parameter here, so they are always copied from `source`, and bit 8 is never tested.
    */
   public static ModelOverrides copy$default(ModelOverrides source, String displayName, Integer maxOutputTokens, Integer contextWindow, List inputModalities, List outputModalities, int mask) {
      if ((mask & 1) != 0) {
         displayName = source.displayName;
      }

      if ((mask & 2) != 0) {
         maxOutputTokens = source.maxOutputTokens;
      }

      if ((mask & 4) != 0) {
         contextWindow = source.contextWindow;
      }

      Boolean supportsReasoning = source.supportsReasoning;
      if ((mask & 16) != 0) {
         inputModalities = source.inputModalities;
      }

      if ((mask & 32) != 0) {
         outputModalities = source.outputModalities;
      }

      ThinkingLevel maxThinkingLevel = source.maxThinkingLevel;
      return new ModelOverrides(displayName, maxOutputTokens, contextWindow, supportsReasoning, inputModalities, outputModalities, maxThinkingLevel);
   }

   /**
    * Returns true only when all seven fields are null. A field holding an empty list still counts
    * as an override.
    */
   public final boolean isEmpty() {
      return this.displayName == null && this.maxOutputTokens == null && this.contextWindow == null && this.supportsReasoning == null && this.inputModalities == null && this.outputModalities == null && this.maxThinkingLevel == null;
   }

   /**
    * Each field is compared in declaration order. maxThinkingLevel is compared with ==, so it
    * matches only when it is the same instance or both are null.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ModelOverrides)) {
         return false;
      } else {
         ModelOverrides that = (ModelOverrides)other;
         if (!AppUtilsKt2.objectsEqual(this.displayName, that.displayName)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.maxOutputTokens, that.maxOutputTokens)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.contextWindow, that.contextWindow)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.supportsReasoning, that.supportsReasoning)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.inputModalities, that.inputModalities)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.outputModalities, that.outputModalities)) {
            return false;
         } else {
            return this.maxThinkingLevel == that.maxThinkingLevel;
         }
      }
   }

   /**
    * Follows the usual fold of multiplying by 31 after each field, with a null field adding 0. An
    * instance with every field null hashes to 0.
    */
   @Override
   public final int hashCode() {
      String name = this.displayName;
      int hash = (name == null ? 0 : name.hashCode()) * 31;
      Integer number = this.maxOutputTokens;
      hash = (hash + (number == null ? 0 : number.hashCode())) * 31;
      number = this.contextWindow;
      hash = (hash + (number == null ? 0 : number.hashCode())) * 31;
      Boolean reasoning = this.supportsReasoning;
      hash = (hash + (reasoning == null ? 0 : reasoning.hashCode())) * 31;
      List modalities = this.inputModalities;
      hash = (hash + (modalities == null ? 0 : modalities.hashCode())) * 31;
      modalities = this.outputModalities;
      hash = (hash + (modalities == null ? 0 : modalities.hashCode())) * 31;
      ThinkingLevel level = this.maxThinkingLevel;
      int levelHash;
      if (level == null) {
         levelHash = 0;
      } else {
         levelHash = level.hashCode();
      }

      return hash + levelHash;
   }

   @Override
   public final String toString() {
      // Every field is printed, and a null field shows as "null".
      return "ModelOverrides(displayName=" + this.displayName + ", maxOutputTokens=" + this.maxOutputTokens + ", contextWindow=" + this.contextWindow + ", supportsReasoning=" + this.supportsReasoning + ", inputModalities=" + this.inputModalities + ", outputModalities=" + this.outputModalities + ", maxThinkingLevel=" + this.maxThinkingLevel + ")";
   }

   static {
      // Built once when the class loads, with one slot for each of the seven fields.
      $childSerializers = new KSerializer[]{null, null, null, null, new ArrayListSerializer((KSerializer)StringSerializer.INSTANCE), new ArrayListSerializer((KSerializer)StringSerializer.INSTANCE), ThinkingLevel.Companion.serializer()};
   }
}
