/*
 * Immutable value snapshot of one budget period: spending, optional hard and soft limits, reset
 * time, unpriced usage, pending count, a health string, three status flags, a gap count and a
 * version number. It holds no logic beyond value equality, hashing and a debug string, so two
 * snapshots with identical fields compare equal and can stand in for each other.
 */
package app.core;
import androidx.compose.runtime.State;

public final class BudgetState {
   public final String periodLabel;
   public final long spentMicros;
   /**
    * hardLimitMicros, softLimitMicros and resetAtMs are boxed Longs and may be null; hashCode maps
    * a null in any of them to 0.
    */
   public final Long hardLimitMicros;
   public final Long softLimitMicros;
   public final Long resetAtMs;
   public final int unpricedCalls;
   public final long unpricedTokens;
   public final int pendingCount;
   public final String health;
   public final boolean retentionOverCap;
   public final boolean migrationFailed;
   public final int unresolvedGapCount;
   public final int budgetVersion;

   /**
    * Only periodLabel and health are checked for null; the three Long values may be null, and no
    * range is enforced on counts or amounts.
    */
   public BudgetState(String periodLabel, long spentMicros, Long hardLimitMicros, Long softLimitMicros, Long resetAtMs, int unpricedCalls, long unpricedTokens, int pendingCount, String health, boolean retentionOverCap, boolean migrationFailed, int unresolvedGapCount, int budgetVersion) {
      Checks.checkParameterNotNull(periodLabel, "periodLabel");
      Checks.checkParameterNotNull(health, "health");
      this.periodLabel = periodLabel;
      this.spentMicros = spentMicros;
      this.hardLimitMicros = hardLimitMicros;
      this.softLimitMicros = softLimitMicros;
      this.resetAtMs = resetAtMs;
      this.unpricedCalls = unpricedCalls;
      this.unpricedTokens = unpricedTokens;
      this.pendingCount = pendingCount;
      this.health = health;
      this.retentionOverCap = retentionOverCap;
      this.migrationFailed = migrationFailed;
      this.unresolvedGapCount = unresolvedGapCount;
      this.budgetVersion = budgetVersion;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BudgetState)) {
         return false;
      } else {
         BudgetState state = (BudgetState)other;
         if (!Checks.objectsEqual(this.periodLabel, state.periodLabel)) {
            return false;
         } else if (this.spentMicros != state.spentMicros) {
            return false;
         } else if (!Checks.objectsEqual(this.hardLimitMicros, state.hardLimitMicros)) {
            return false;
         } else if (!Checks.objectsEqual(this.softLimitMicros, state.softLimitMicros)) {
            return false;
         } else if (!Checks.objectsEqual(this.resetAtMs, state.resetAtMs)) {
            return false;
         } else if (this.unpricedCalls != state.unpricedCalls) {
            return false;
         } else if (this.unpricedTokens != state.unpricedTokens) {
            return false;
         } else if (this.pendingCount != state.pendingCount) {
            return false;
         } else if (!Checks.objectsEqual(this.health, state.health)) {
            return false;
         } else if (this.retentionOverCap != state.retentionOverCap) {
            return false;
         } else if (this.migrationFailed != state.migrationFailed) {
            return false;
         } else if (this.unresolvedGapCount != state.unresolvedGapCount) {
            return false;
         } else {
            return this.budgetVersion == state.budgetVersion;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from periodLabel and spentMicros, then folds in each field in the same order equals
      // checks them, passing 31 to each helper, so the hash covers exactly the fields equality
      // uses. budgetVersion is added last without a further multiply.
      int hash = FormatUtils.combineLongHash(this.periodLabel.hashCode() * 31, 31, this.spentMicros);
      int part;
      Long value = this.hardLimitMicros;
      // A null limit contributes 0 before the multiply, e.g. a running hash of 10 with no hard
      // limit becomes (10 + 0) * 31 = 310.
      if (value != null) {
         part = value.hashCode();
      } else {
         part = 0;
      }

      hash = (hash + part) * 31;
      value = this.softLimitMicros;
      if (value != null) {
         part = value.hashCode();
      } else {
         part = 0;
      }

      hash = (hash + part) * 31;
      value = this.resetAtMs;
      if (value != null) {
         part = value.hashCode();
      } else {
         part = 0;
      }

      hash = (hash + part) * 31;
      hash = FormatUtils.combineLongHash(Strings.combineIntHash(this.unpricedCalls, hash, 31), 31, this.unpricedTokens);
      hash = BackupUtils.combineStringHash(Strings.combineIntHash(this.pendingCount, hash, 31), 31, this.health);
      hash = BackupUtils.combineBooleanHash(hash, 31, this.retentionOverCap);
      hash = BackupUtils.combineBooleanHash(hash, 31, this.migrationFailed);
      hash = Strings.combineIntHash(this.unresolvedGapCount, hash, 31);
      return Integer.hashCode(this.budgetVersion) + hash;
   }

   @Override
   public final String toString() {
      // Prints every field by name; the nullable Longs appear as null when absent, and the text
      // opens with State rather than the class name.
      StringBuilder builder = new StringBuilder();
      builder.append("State(periodLabel=");
      builder.append(this.periodLabel);
      builder.append(", spentMicros=");
      builder.append(this.spentMicros);
      builder.append(", hardLimitMicros=");
      builder.append(this.hardLimitMicros);
      builder.append(", softLimitMicros=");
      builder.append(this.softLimitMicros);
      builder.append(", resetAtMs=");
      builder.append(this.resetAtMs);
      builder.append(", unpricedCalls=");
      builder.append(this.unpricedCalls);
      builder.append(", unpricedTokens=");
      builder.append(this.unpricedTokens);
      builder.append(", pendingCount=");
      builder.append(this.pendingCount);
      builder.append(", health=");
      builder.append(this.health);
      builder.append(", retentionOverCap=");
      builder.append(this.retentionOverCap);
      builder.append(", migrationFailed=");
      builder.append(this.migrationFailed);
      builder.append(", unresolvedGapCount=");
      builder.append(this.unresolvedGapCount);
      builder.append(", budgetVersion=");
      builder.append(this.budgetVersion);
      builder.append(")");
      return builder.toString();
   }
}
