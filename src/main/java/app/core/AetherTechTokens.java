/*
 * Immutable bundle of ten long token values and one flag, with value semantics. equals compares
 * each long through Color2.valueEquals and the flag directly, hashCode folds the same eleven
 * fields in declaration order, and toString prints each long through Color2.describe. Keeping all
 * three methods over the same fields keeps equal instances hashing alike.
 */
package app.core;

public final class AetherTechTokens {
   public final long grid;
   public final long gridHorizon;
   public final long hairline;
   public final long hairlineStrong;
   public final long glow;
   public final long glass;
   public final long track;
   public final long ok;
   public final long warn;
   public final long accent;
   /**
    * The only non-long field: it is compared with == and hashed with Boolean.hashCode, then added
    * last without a further multiply.
    */
   public final boolean gridBackgroundEnabled;

   public AetherTechTokens(long grid, long gridHorizon, long hairline, long hairlineStrong, long glow, long glass, long track, long ok, long warn, long accent, boolean gridBackgroundEnabled) {
      this.grid = grid;
      this.gridHorizon = gridHorizon;
      this.hairline = hairline;
      this.hairlineStrong = hairlineStrong;
      this.glow = glow;
      this.glass = glass;
      this.track = track;
      this.ok = ok;
      this.warn = warn;
      this.accent = accent;
      this.gridBackgroundEnabled = gridBackgroundEnabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AetherTechTokens)) {
         return false;
      } else {
         AetherTechTokens tokens = (AetherTechTokens)other;
         // Fields are checked in declaration order and the first mismatch returns false. The long
         // values go through Color2.valueEquals rather than ==, so equality is whatever that
         // helper defines for two longs.
         if (!Color2.valueEquals(this.grid, tokens.grid)) {
            return false;
         } else if (!Color2.valueEquals(this.gridHorizon, tokens.gridHorizon)) {
            return false;
         } else if (!Color2.valueEquals(this.hairline, tokens.hairline)) {
            return false;
         } else if (!Color2.valueEquals(this.hairlineStrong, tokens.hairlineStrong)) {
            return false;
         } else if (!Color2.valueEquals(this.glow, tokens.glow)) {
            return false;
         } else if (!Color2.valueEquals(this.glass, tokens.glass)) {
            return false;
         } else if (!Color2.valueEquals(this.track, tokens.track)) {
            return false;
         } else if (!Color2.valueEquals(this.ok, tokens.ok)) {
            return false;
         } else if (!Color2.valueEquals(this.warn, tokens.warn)) {
            return false;
         } else if (!Color2.valueEquals(this.accent, tokens.accent)) {
            return false;
         } else {
            return this.gridBackgroundEnabled == tokens.gridBackgroundEnabled;
         }
      }
   }

   @Override
   public final int hashCode() {
      int baseHash = Color2.baseHash;
      // Starts from Long.hashCode(grid) times 31 and nests nine FormatUtils.combineLongHash calls,
      // each taking the running hash, the multiplier 31 and the next long from gridHorizon through
      // accent. A new long field must be added here, in equals and in toString, all in the same
      // position.
      int hash = FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(Long.hashCode(this.grid) * 31, 31, this.gridHorizon), 31, this.hairline), 31, this.hairlineStrong), 31, this.glow), 31, this.glass), 31, this.track), 31, this.ok), 31, this.warn), 31, this.accent);
      return Boolean.hashCode(this.gridBackgroundEnabled) + hash;
   }

   @Override
   public final String toString() {
      String grid = Color2.describe(this.grid);
      String gridHorizon = Color2.describe(this.gridHorizon);
      String hairline = Color2.describe(this.hairline);
      String hairlineStrong = Color2.describe(this.hairlineStrong);
      String glow = Color2.describe(this.glow);
      String glass = Color2.describe(this.glass);
      String track = Color2.describe(this.track);
      String ok = Color2.describe(this.ok);
      String warn = Color2.describe(this.warn);
      String accent = Color2.describe(this.accent);
      // Text is appended in groups through Strings.builderOf and BackupUtils.appendAll, and each
      // group ends with the label of the next field. The order of arguments therefore decides the
      // output order.
      StringBuilder builder = Strings.builderOf("AetherTechTokens(grid=", grid, ", gridHorizon=", gridHorizon, ", hairline=");
      BackupUtils.appendAll(builder, hairline, ", hairlineStrong=", hairlineStrong, ", glow=");
      BackupUtils.appendAll(builder, glow, ", glass=", glass, ", track=");
      BackupUtils.appendAll(builder, track, ", ok=", ok, ", warn=");
      BackupUtils.appendAll(builder, warn, ", accent=", accent, ", gridBackgroundEnabled=");
      // The flag and the closing parenthesis go through appendBooleanAndBuild, whose String result
      // is returned.
      return FormatUtils.appendBooleanAndBuild(builder, this.gridBackgroundEnabled, ")");
   }
}
