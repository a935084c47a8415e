/*
 * Describes one model as shown in a management list: its entry, the provider instance and label, a
 * name, enabled and current flags, and a list of capabilities. It follows the value-class pattern,
 * so equals, hashCode and toString all cover the same seven fields.
 */
package app.core;

import java.util.ArrayList;

public final class ManagedModel {
   public final ModelEntry3 entry;
   public final String providerInstanceId;
   public final String providerLabel;
   public final String name;
   public final boolean enabled;
   public final boolean isCurrent;
   public final ArrayList capabilities;

   public ManagedModel(ModelEntry3 entry, String providerInstanceId, String providerLabel, String name, boolean enabled, boolean isCurrent, ArrayList capabilities) {
      // Only the three strings are checked against null here. `entry` and `capabilities` are
      // stored as given.
      AppUtilsKt2.checkParameterNotNull(providerInstanceId, "providerInstanceId");
      AppUtilsKt2.checkParameterNotNull(providerLabel, "providerLabel");
      AppUtilsKt2.checkParameterNotNull(name, "name");
      this.entry = entry;
      this.providerInstanceId = providerInstanceId;
      this.providerLabel = providerLabel;
      this.name = name;
      this.enabled = enabled;
      this.isCurrent = isCurrent;
      this.capabilities = capabilities;
   }

   /**
    * Two models are equal only when every one of the seven fields matches. The checks run in
    * declaration order, and the first mismatch returns false.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ManagedModel)) {
         return false;
      } else {
         ManagedModel that = (ManagedModel)other;
         if (!this.entry.equals(that.entry)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.providerInstanceId, that.providerInstanceId)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.providerLabel, that.providerLabel)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.name, that.name)) {
            return false;
         } else if (this.enabled != that.enabled) {
            return false;
         } else if (this.isCurrent != that.isCurrent) {
            return false;
         } else {
            return this.capabilities.equals(that.capabilities);
         }
      }
   }

   /**
    * Starts from the entry hash times 31 and folds in the three strings and the two flags, each
    * with the multiplier 31. It ends by adding the capabilities hash, so objects that are equal
    * also hash alike.
    */
   @Override
   public final int hashCode() {
      int entryHash = this.entry.hashCode() * 31;
      int hash = BackupUtils.combineBooleanHash(BackupUtils.combineBooleanHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(entryHash, 31, this.providerInstanceId), 31, this.providerLabel), 31, this.name), 31, this.enabled), 31, this.isCurrent);
      return hash + this.capabilities.hashCode();
   }

   @Override
   public final String toString() {
      // The output has the form "ManagedModel(entry=..., ..., capabilities=...)". appendAndClose
      // adds the capabilities list and the closing parenthesis.
      StringBuilder builder = (new StringBuilder("ManagedModel(entry=")).append(this.entry).append(", providerInstanceId=").append(this.providerInstanceId).append(", providerLabel=").append(this.providerLabel).append(", name=").append(this.name).append(", enabled=").append(this.enabled).append(", isCurrent=").append(this.isCurrent).append(", capabilities=");
      return FormatUtils.appendAndClose(")", builder, this.capabilities);
   }
}
