/*
 * Immutable scheduled-task record: its time of day, repeat mode, custom weekdays, optional start
 * and end dates, prompt and target, enabled flag, and last result and run history. A second
 * constructor fills the id, creation time and result fields from a bit mask. copy replaces only
 * the enabled flag, the three last-result fields and the run history. getNextRunTime reads the
 * schedule fields and the clock to compute the next run in the default time zone, or null. equals,
 * hashCode and toString cover all eighteen fields in constructor order.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import kotlin.NoWhenBranchMatchedException;

public final class ScheduledTask {
   /**
    * Holds Calendar DAY_OF_WEEK numbers (1 Sunday to 7 Saturday) as Integer. It is consulted only
    * for repeat-mode ordinal 3, where getNextRunTime looks days up with contains, so elements of
    * other types never match.
    */
   public final Set customDays;
   public final long createdAt;
   public final boolean enabled;
   public final String id;
   public final Long lastFiredAt;
   public final String lastResultPreview;
   public final String lastResultSessionId;
   public final String modelBinding;
   public final String modelId;
   /**
    * Optional epoch milliseconds where only the calendar day matters: runs up to 23:59:59.999 of
    * that day in the default time zone are still allowed.
    */
   public final Long endDateMs;
   public final String label;
   public final String prompt;
   public final RepeatMode repeatMode;
   public final List<TaskRun> runHistory;
   /**
    * Optional epoch milliseconds. When set and later than now, scheduling starts from this instant
    * instead of the current time.
    */
   public final Long startDateMs;
   public final TaskTarget targetMode;
   public final int timeOfDayHour;
   public final int timeOfDayMinute;

   public ScheduledTask(String id, String label, int timeOfDayHour, int timeOfDayMinute, RepeatMode repeatMode, Set customDays, String prompt, TaskTarget targetMode, String modelId, String modelBinding, boolean enabled, long createdAt, Long startDateMs, Long endDateMs, Long lastFiredAt, String lastResultPreview, String lastResultSessionId, List runHistory) {
      // Only the seven non-nullable references are checked. modelId, modelBinding, the three Long
      // times and the two result strings may be null.
      AppUtilsKt2.checkParameterNotNull(id, "id");
      AppUtilsKt2.checkParameterNotNull(label, "label");
      AppUtilsKt2.checkParameterNotNull(repeatMode, "repeatMode");
      AppUtilsKt2.checkParameterNotNull(customDays, "customDays");
      AppUtilsKt2.checkParameterNotNull(prompt, "prompt");
      AppUtilsKt2.checkParameterNotNull(targetMode, "targetMode");
      AppUtilsKt2.checkParameterNotNull(runHistory, "runHistory");
      this.id = id;
      this.label = label;
      this.timeOfDayHour = timeOfDayHour;
      this.timeOfDayMinute = timeOfDayMinute;
      this.repeatMode = repeatMode;
      this.customDays = customDays;
      this.prompt = prompt;
      this.targetMode = targetMode;
      this.modelId = modelId;
      this.modelBinding = modelBinding;
      this.enabled = enabled;
      this.createdAt = createdAt;
      this.startDateMs = startDateMs;
      this.endDateMs = endDateMs;
      this.lastFiredAt = lastFiredAt;
      this.lastResultPreview = lastResultPreview;
      this.lastResultSessionId = lastResultSessionId;
      this.runHistory = runHistory;
   }

   // Set bits in defaultsMask replace the matching argument with its default value.
   public ScheduledTask(String id, String label, int timeOfDayHour, int timeOfDayMinute, RepeatMode repeatMode, Set customDays, String prompt, TaskTarget targetMode, String modelId, String modelBinding, boolean enabled, long createdAt, Long startDateMs, Long endDateMs, Long lastFiredAt, String lastResultPreview, String lastResultSessionId, int defaultsMask) {
      // Each bit matches a parameter's position: 1 (position 0) gives a random UUID id, 512 (9) a
      // null modelBinding, and 2048 (11) the current time as createdAt. Bits 16384, 32768 and
      // 65536 (positions 14 to 16) give a null lastFiredAt, preview and session id. Other bits
      // change nothing, and runHistory starts as the empty list whatever the mask.
      this((defaultsMask & 1) != 0 ? UUID.randomUUID().toString() : id, label, timeOfDayHour, timeOfDayMinute, repeatMode, customDays, prompt, targetMode, modelId,
            (defaultsMask & 512) != 0 ? null : modelBinding, enabled, (defaultsMask & 2048) != 0 ? System.currentTimeMillis() : createdAt, startDateMs, endDateMs,
            (defaultsMask & 16384) != 0 ? null : lastFiredAt, (defaultsMask & 32768) != 0 ? null : lastResultPreview, (defaultsMask & 65536) != 0 ? null : lastResultSessionId,
            EmptyList.INSTANCE);
   }

   // Set bits in mask keep the task's own value instead of the argument.
   public static ScheduledTask copy(ScheduledTask task, boolean enabled, Long lastFiredAt, String lastResultPreview, String lastResultSessionId, List runHistory, int mask) {
      // Bits reuse the primary constructor's parameter positions: 1024 enabled, 16384 lastFiredAt,
      // 32768 lastResultPreview, 65536 lastResultSessionId and 131072 runHistory. Example: mask
      // 1024 | 131072 keeps enabled and the history while taking the three last-result arguments.
      boolean newEnabled = (mask & 1024) != 0 ? task.enabled : enabled;
      Long newLastFiredAt = (mask & 16384) != 0 ? task.lastFiredAt : lastFiredAt;
      String newLastResultPreview = (mask & 32768) != 0 ? task.lastResultPreview : lastResultPreview;
      String newLastResultSessionId = (mask & 65536) != 0 ? task.lastResultSessionId : lastResultSessionId;
      List newRunHistory;
      if ((mask & 131072) != 0) {
         newRunHistory = task.runHistory;
      } else {
         newRunHistory = runHistory;
      }

      // All other fields, including id, createdAt and the schedule, are copied from task
      // unchanged, so copy cannot alter the schedule itself.
      String id = task.id;
      AppUtilsKt2.checkParameterNotNull(id, "id");
      String label = task.label;
      AppUtilsKt2.checkParameterNotNull(label, "label");
      RepeatMode repeatMode = task.repeatMode;
      AppUtilsKt2.checkParameterNotNull(repeatMode, "repeatMode");
      Set customDays = task.customDays;
      AppUtilsKt2.checkParameterNotNull(customDays, "customDays");
      String prompt = task.prompt;
      AppUtilsKt2.checkParameterNotNull(prompt, "prompt");
      TaskTarget targetMode = task.targetMode;
      AppUtilsKt2.checkParameterNotNull(targetMode, "targetMode");
      AppUtilsKt2.checkParameterNotNull(newRunHistory, "runHistory");
      return new ScheduledTask(id, label, task.timeOfDayHour, task.timeOfDayMinute, repeatMode, customDays, prompt, targetMode, task.modelId, task.modelBinding, newEnabled, task.createdAt, task.startDateMs, task.endDateMs, newLastFiredAt, newLastResultPreview, newLastResultSessionId, newRunHistory);
   }

   /**
    * Returns the epoch milliseconds of the next run at or after max(now, startDateMs). It returns
    * null when the task is disabled, when no run fits the repeat mode, or when the run falls after
    * the end date's last millisecond.
    */
   public static Long getNextRunTime(ScheduledTask task) {
      long now = System.currentTimeMillis();
      Long next;
      if (!task.enabled) {
         next = null;
      } else {
         Long startDateMs = task.startDateMs;
         long start;
         if (startDateMs != null) {
            start = startDateMs;
         } else {
            // With no start date, Long.MIN_VALUE makes the max below pick now.
            start = Long.MIN_VALUE;
         }

         long earliest = Math.max(now, start);
         // The calendar uses the default time zone. Fields 11 to 14 are HOUR_OF_DAY, MINUTE,
         // SECOND and MILLISECOND, so the candidate becomes the task's hour and minute on
         // earliest's day, with seconds and milliseconds zeroed.
         Calendar calendar = Calendar.getInstance();
         calendar.setTimeInMillis(earliest);
         calendar.set(11, task.timeOfDayHour);
         calendar.set(12, task.timeOfDayMinute);
         calendar.set(13, 0);
         calendar.set(14, 0);
         long runAt;
         // Ordinals 0 and 1 take the next occurrence of the time of day, 2 also skips weekends,
         // and 3 needs a day listed in customDays. Field 6 is DAY_OF_YEAR, so add(6, 1) moves one
         // day ahead and rolls over year ends.
         switch(task.repeatMode.ordinal()) {
         case 0:
         case 1:
            // Example: earliest Wednesday 10:00 with a 09:30 task gives Wednesday 09:30, which is
            // earlier, so the result moves to Thursday 09:30. A 10:00 task keeps Wednesday 10:00,
            // because equal is not earlier.
            if (calendar.getTimeInMillis() < earliest) {
               calendar.add(6, 1);
            }

            runAt = calendar.getTimeInMillis();
            break;
         case 2:
            if (calendar.getTimeInMillis() < earliest) {
               calendar.add(6, 1);
            }

            // Skip Saturday and Sunday.
            for(int attempts = 8; attempts > 0; --attempts) {
               // Field 7 is DAY_OF_WEEK, where 7 is Saturday and 1 is Sunday. Example: Friday
               // 18:00 with a 09:00 task moves to Saturday 09:00, then Sunday, then Monday 09:00.
               // At most two steps are ever needed, well inside the eight attempts.
               int dayOfWeek = calendar.get(7);
               if (dayOfWeek != 7 && dayOfWeek != 1) {
                  break;
               }

               calendar.add(6, 1);
            }

            runAt = calendar.getTimeInMillis();
            break;
         case 3:
            Set customDays = task.customDays;
            // An empty set returns null at once, before the end-date check.
            if (customDays.isEmpty()) {
               return null;
            }

            if (calendar.getTimeInMillis() < earliest) {
               calendar.add(6, 1);
            }

            // Advance day by day until a selected weekday is reached.
            int attempts = 8;
            int remaining;

            // remaining is attempts minus one at each check. A match on the first check leaves
            // remaining at 7. If no day matches, attempts reaches 0 after eight advances; that
            // check sets remaining to -1 and exits, and the method returns null. The eight checks
            // cover every weekday, so null here means customDays holds none of the values 1 to 7.
            while(true) {
               remaining = attempts - 1;
               if (attempts <= 0 || customDays.contains(calendar.get(7))) {
                  break;
               }

               calendar.add(6, 1);
               attempts = remaining;
            }

            if (remaining < 0) {
               return null;
            }

            runAt = calendar.getTimeInMillis();
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         // The end bound is the last millisecond (23:59:59.999) of endDateMs's day in the default
         // time zone. A run later than that yields null, and one exactly on it is kept.
         Long endDateMs = task.endDateMs;
         next = runAt;
         if (endDateMs != null) {
            Calendar endOfDay = Calendar.getInstance();
            endOfDay.setTimeInMillis(endDateMs);
            endOfDay.set(11, 23);
            endOfDay.set(12, 59);
            endOfDay.set(13, 59);
            endOfDay.set(14, 999);
            if (runAt > endOfDay.getTimeInMillis()) {
               next = null;
            }
         }
      }

      return next;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScheduledTask)) {
         return false;
      } else {
         ScheduledTask task = (ScheduledTask)other;
         if (!AppUtilsKt2.objectsEqual(this.id, task.id)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.label, task.label)) {
            return false;
         } else if (this.timeOfDayHour != task.timeOfDayHour) {
            return false;
         } else if (this.timeOfDayMinute != task.timeOfDayMinute) {
            return false;
         } else if (this.repeatMode != task.repeatMode) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.customDays, task.customDays)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.prompt, task.prompt)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.targetMode, task.targetMode)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.modelId, task.modelId)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.modelBinding, task.modelBinding)) {
            return false;
         } else if (this.enabled != task.enabled) {
            return false;
         } else if (this.createdAt != task.createdAt) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.startDateMs, task.startDateMs)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.endDateMs, task.endDateMs)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.lastFiredAt, task.lastFiredAt)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.lastResultPreview, task.lastResultPreview)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.lastResultSessionId, task.lastResultSessionId)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.runHistory, task.runHistory)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in constructor order with multiplier 31 through the BackupUtils, Strings
      // and FormatUtils helpers. Each nullable field adds 0 when null, and runHistory is added
      // last without a multiply, matching the fields equals compares.
      int hash = BackupUtils.combineStringHash(this.id.hashCode() * 31, 31, this.label);
      int withHour = Strings.combineIntHash(this.timeOfDayHour, hash, 31);
      int withMinute = Strings.combineIntHash(this.timeOfDayMinute, withHour, 31);
      int withRepeatMode = (this.repeatMode.hashCode() + withMinute) * 31;
      int withPrompt = BackupUtils.combineStringHash((this.customDays.hashCode() + withRepeatMode) * 31, 31, this.prompt);
      int withTargetMode = (this.targetMode.hashCode() + withPrompt) * 31;
      String modelId = this.modelId;
      int withModelId = (withTargetMode + (modelId == null ? 0 : modelId.hashCode())) * 31;
      String modelBinding = this.modelBinding;
      int withCreatedAt = FormatUtils.combineLongHash(BackupUtils.combineBooleanHash((withModelId + (modelBinding == null ? 0 : modelBinding.hashCode())) * 31, 31, this.enabled), 31, this.createdAt);
      Long startDateMs = this.startDateMs;
      int withStartDate = (withCreatedAt + (startDateMs == null ? 0 : startDateMs.hashCode())) * 31;
      Long endDateMs = this.endDateMs;
      int withEndDate = (withStartDate + (endDateMs == null ? 0 : endDateMs.hashCode())) * 31;
      Long lastFiredAt = this.lastFiredAt;
      int withLastFiredAt = (withEndDate + (lastFiredAt == null ? 0 : lastFiredAt.hashCode())) * 31;
      String lastResultPreview = this.lastResultPreview;
      int withPreview = (withLastFiredAt + (lastResultPreview == null ? 0 : lastResultPreview.hashCode())) * 31;
      String lastResultSessionId = this.lastResultSessionId;
      int withSessionId = (withPreview + (lastResultSessionId != null ? lastResultSessionId.hashCode() : 0)) * 31;
      return this.runHistory.hashCode() + withSessionId;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ScheduledTask(id=");
      builder.append(this.id);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(", timeOfDayHour=");
      builder.append(this.timeOfDayHour);
      builder.append(", timeOfDayMinute=");
      builder.append(this.timeOfDayMinute);
      builder.append(", repeatMode=");
      builder.append(this.repeatMode);
      builder.append(", customDays=");
      builder.append(this.customDays);
      builder.append(", prompt=");
      builder.append(this.prompt);
      builder.append(", targetMode=");
      builder.append(this.targetMode);
      builder.append(", modelId=");
      builder.append(this.modelId);
      builder.append(", modelBinding=");
      builder.append(this.modelBinding);
      builder.append(", enabled=");
      builder.append(this.enabled);
      builder.append(", createdAt=");
      builder.append(this.createdAt);
      builder.append(", startDateMs=");
      builder.append(this.startDateMs);
      builder.append(", endDateMs=");
      builder.append(this.endDateMs);
      builder.append(", lastFiredAt=");
      builder.append(this.lastFiredAt);
      builder.append(", lastResultPreview=");
      builder.append(this.lastResultPreview);
      builder.append(", lastResultSessionId=");
      builder.append(this.lastResultSessionId);
      builder.append(", runHistory=");
      return FormatUtils.appendObjectAndBuild(builder, this.runHistory, ")");
   }
}
