/*
 * Immutable state holding install and processing flags, status and result messages, size, path, a
 * backup flag and optional progress. Updates go through the static copy, which builds a new
 * instance from an existing one plus a bit mask choosing which fields to keep. equals, hashCode
 * and toString all cover the same nine fields in declaration order.
 */
package app.core;

public final class RootfsManagementUiState {
   public final boolean hasBackup;
   /**
    * Nullable: equals uses objectsEqual and hashCode maps null to 0.
    */
   public final Float installProgress;
   public final boolean isInstalled;
   public final boolean isProcessing;
   public final boolean lastOperationSuccess;
   /**
    * Nullable, unlike statusMessage and rootfsPath, which go through the parameter check.
    */
   public final String resultMessage;
   public final String rootfsPath;
   /**
    * No range is enforced, so zero or negative sizes are stored as given.
    */
   public final long rootfsSize;
   public final String statusMessage;

   /**
    * Only statusMessage and rootfsPath are checked; the other references, resultMessage and
    * installProgress, may be null.
    */
   public RootfsManagementUiState(boolean isInstalled, boolean isProcessing, String statusMessage, String resultMessage, boolean lastOperationSuccess, long rootfsSize, String rootfsPath, boolean hasBackup, Float installProgress) {
      AppUtilsKt2.checkParameterNotNull(statusMessage, "statusMessage");
      AppUtilsKt2.checkParameterNotNull(rootfsPath, "rootfsPath");
      this.isInstalled = isInstalled;
      this.isProcessing = isProcessing;
      this.statusMessage = statusMessage;
      this.resultMessage = resultMessage;
      this.lastOperationSuccess = lastOperationSuccess;
      this.rootfsSize = rootfsSize;
      this.rootfsPath = rootfsPath;
      this.hasBackup = hasBackup;
      this.installProgress = installProgress;
   }

   // Each set bit in mask keeps the corresponding value of state instead of the argument.
   public static RootfsManagementUiState copy(RootfsManagementUiState state, boolean isInstalled, boolean isProcessing, String statusMessage, String resultMessage, boolean lastOperationSuccess, long rootfsSize, String rootfsPath, boolean hasBackup, Float installProgress, int mask) {
      boolean newIsInstalled;
      // Bits follow parameter order: 1 isInstalled, 2 isProcessing, 4 statusMessage, 8
      // resultMessage, 16 lastOperationSuccess, 32 rootfsSize, 64 rootfsPath, 128 hasBackup, 256
      // installProgress. Example: mask 507 (511 minus 4) keeps everything but statusMessage, so
      // copy(state, false, false, "Done", null, false, 0, null, false, null, 507) changes only the
      // status message. Bits above 256 are ignored.
      if ((mask & 1) != 0) {
         newIsInstalled = state.isInstalled;
      } else {
         newIsInstalled = isInstalled;
      }

      boolean newIsProcessing = isProcessing;
      if ((mask & 2) != 0) {
         newIsProcessing = state.isProcessing;
      }

      String newStatusMessage = statusMessage;
      if ((mask & 4) != 0) {
         newStatusMessage = state.statusMessage;
      }

      String newResultMessage = resultMessage;
      if ((mask & 8) != 0) {
         newResultMessage = state.resultMessage;
      }

      boolean newLastOperationSuccess = lastOperationSuccess;
      if ((mask & 16) != 0) {
         newLastOperationSuccess = state.lastOperationSuccess;
      }

      long newRootfsSize = rootfsSize;
      if ((mask & 32) != 0) {
         newRootfsSize = state.rootfsSize;
      }

      String newRootfsPath = rootfsPath;
      if ((mask & 64) != 0) {
         newRootfsPath = state.rootfsPath;
      }

      boolean newHasBackup = hasBackup;
      if ((mask & 128) != 0) {
         newHasBackup = state.hasBackup;
      }

      // When bit 256 is clear, the argument is used as given, so passing null clears the progress.
      Float newInstallProgress = installProgress;
      if ((mask & 256) != 0) {
         newInstallProgress = state.installProgress;
      }

      // The checks see the merged values, so a null statusMessage or rootfsPath argument reaches
      // them only when its bit (4 or 64) is clear.
      AppUtilsKt2.checkParameterNotNull(newStatusMessage, "statusMessage");
      AppUtilsKt2.checkParameterNotNull(newRootfsPath, "rootfsPath");
      return new RootfsManagementUiState(newIsInstalled, newIsProcessing, newStatusMessage, newResultMessage, newLastOperationSuccess, newRootfsSize, newRootfsPath, newHasBackup, newInstallProgress);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RootfsManagementUiState)) {
         return false;
      } else {
         RootfsManagementUiState state = (RootfsManagementUiState)other;
         // Fields are compared in declaration order and the first difference returns false.
         // rootfsSize is compared as a long with !=, and installProgress as a boxed Float through
         // objectsEqual.
         if (this.isInstalled != state.isInstalled) {
            return false;
         } else if (this.isProcessing != state.isProcessing) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.statusMessage, state.statusMessage)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.resultMessage, state.resultMessage)) {
            return false;
         } else if (this.lastOperationSuccess != state.lastOperationSuccess) {
            return false;
         } else if (this.rootfsSize != state.rootfsSize) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.rootfsPath, state.rootfsPath)) {
            return false;
         } else if (this.hasBackup != state.hasBackup) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.installProgress, state.installProgress)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field in turn is folded into a running hash with multiplier 31 through the
      // BackupUtils and FormatUtils helpers. The two nullable fields add 0 when null, and
      // installProgress is added last without a further multiply.
      int hash = BackupUtils.combineStringHash(BackupUtils.combineBooleanHash(Boolean.hashCode(this.isInstalled) * 31, 31, this.isProcessing), 31, this.statusMessage);
      String resultMessage = this.resultMessage;
      int combined = BackupUtils.combineBooleanHash(BackupUtils.combineStringHash(FormatUtils.combineLongHash(BackupUtils.combineBooleanHash((hash + (resultMessage == null ? 0 : resultMessage.hashCode())) * 31, 31, this.lastOperationSuccess), 31, this.rootfsSize), 31, this.rootfsPath), 31, this.hasBackup);
      Float installProgress = this.installProgress;
      return combined + (installProgress != null ? installProgress.hashCode() : 0);
   }

   @Override
   public final String toString() {
      boolean isInstalled = this.isInstalled;
      boolean isProcessing = this.isProcessing;
      String statusMessage = this.statusMessage;
      String resultMessage = this.resultMessage;
      boolean lastOperationSuccess = this.lastOperationSuccess;
      long rootfsSize = this.rootfsSize;
      String rootfsPath = this.rootfsPath;
      boolean hasBackup = this.hasBackup;
      Float installProgress = this.installProgress;
      // Prints every field in declaration order; StringBuilder appends null fields as the text
      // null.
      StringBuilder builder = new StringBuilder("RootfsManagementUiState(isInstalled=");
      builder.append(isInstalled);
      builder.append(", isProcessing=");
      builder.append(isProcessing);
      builder.append(", statusMessage=");
      builder.append(statusMessage);
      builder.append(", resultMessage=");
      builder.append(resultMessage);
      builder.append(", lastOperationSuccess=");
      builder.append(lastOperationSuccess);
      builder.append(", rootfsSize=");
      builder.append(rootfsSize);
      builder.append(", rootfsPath=");
      builder.append(rootfsPath);
      builder.append(", hasBackup=");
      builder.append(hasBackup);
      builder.append(", installProgress=");
      builder.append(installProgress);
      builder.append(")");
      return builder.toString();
   }
}
