/*
 * Immutable description of one numbered step in a step sequence: its number, title and subtitle,
 * done, locked and last flags, and a Thunk run on click. Equality, hashing and the debug string
 * cover all seven fields, the callback included.
 */
package app.core;

public final class CircuitStep {
   public final int number;
   public final String title;
   public final String subtitle;
   public final boolean isDone;
   public final boolean isLocked;
   public final boolean isLast;
   public final Thunk onClick;

   /**
    * Parameter order differs from field order: onClick comes second, right after number, so
    * positional callers must follow this order. title, subtitle and onClick are checked as
    * non-null.
    */
   public CircuitStep(int number, Thunk onClick, String title, String subtitle, boolean isDone, boolean isLocked, boolean isLast) {
      Checks.checkParameterNotNull(title, "title");
      Checks.checkParameterNotNull(subtitle, "subtitle");
      Checks.checkParameterNotNull(onClick, "onClick");
      this.number = number;
      this.title = title;
      this.subtitle = subtitle;
      this.isDone = isDone;
      this.isLocked = isLocked;
      this.isLast = isLast;
      this.onClick = onClick;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CircuitStep)) {
         return false;
      } else {
         CircuitStep step = (CircuitStep)other;
         if (this.number != step.number) {
            return false;
         } else if (!Checks.objectsEqual(this.title, step.title)) {
            return false;
         } else if (!Checks.objectsEqual(this.subtitle, step.subtitle)) {
            return false;
         } else if (this.isDone != step.isDone) {
            return false;
         } else if (this.isLocked != step.isLocked) {
            return false;
         } else if (this.isLast != step.isLast) {
            return false;
         } else {
            return Checks.objectsEqual(this.onClick, step.onClick);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Same field order as equals, with 31 passed at each step; onClick's hash is added last, and
      // the constructor's non-null check is what lets onClick.hashCode() be called directly.
      int hash = Integer.hashCode(this.number) * 31;
      hash = BackupUtils.combineStringHash(hash, 31, this.title);
      hash = BackupUtils.combineStringHash(hash, 31, this.subtitle);
      hash = BackupUtils.combineBooleanHash(hash, 31, this.isDone);
      hash = BackupUtils.combineBooleanHash(hash, 31, this.isLocked);
      hash = BackupUtils.combineBooleanHash(hash, 31, this.isLast);
      return this.onClick.hashCode() + hash;
   }

   @Override
   public final String toString() {
      // Copies the fields to locals first; the output lists them as name=value pairs in
      // declaration order.
      int number = this.number;
      String title = this.title;
      String subtitle = this.subtitle;
      boolean isDone = this.isDone;
      boolean isLocked = this.isLocked;
      boolean isLast = this.isLast;
      Object onClick = this.onClick;
      StringBuilder builder = new StringBuilder();
      builder.append("CircuitStep(number=");
      builder.append(number);
      builder.append(", title=");
      builder.append(title);
      builder.append(", subtitle=");
      builder.append(subtitle);
      builder.append(", isDone=");
      builder.append(isDone);
      builder.append(", isLocked=");
      builder.append(isLocked);
      builder.append(", isLast=");
      builder.append(isLast);
      builder.append(", onClick=");
      builder.append(onClick);
      builder.append(")");
      return builder.toString();
   }
}
