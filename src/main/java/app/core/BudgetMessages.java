/*
 * Builds the budget notices shown to users: a hard-stop text from loose arguments (describeBlock,
 * keyed by a kind string) or from a BudgetDecision (describeDecision, keyed by the kind's
 * ordinal), and a soft-limit warning. Each block text is a headline, an optional scope label, a
 * full stop and a tail saying when spending resumes. Amounts go through formatMicros and times
 * through the shared formatters in the system default zone, all judged against the clock at call
 * time.
 */
package app.core;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import kotlin.NoWhenBranchMatchedException;

public final class BudgetMessages {
   public static final BudgetMessages INSTANCE = new BudgetMessages();
   /**
    * Shared across calls; DateTimeFormatter is immutable, so one static instance serves every
    * caller.
    */
   public static final DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm");
   /**
    * Month-day pattern with no year, used for resets more than a day away and for ended periods.
    */
   public static final DateTimeFormatter dateTimeFormat = DateTimeFormatter.ofPattern("MM-dd HH:mm");

   static {
      DateTimeFormatter.ofPattern("yyyy-MM-dd");
   }

   /**
    * Turns micro-dollars into a dollar string whose precision drops with size: 1,234,567 becomes
    * 1.234567 and prints as $1.23, 5,000 becomes 0.005 and prints as $0.0050, 50 prints as <
    * $0.0001, and zero or any negative amount prints as $0.00.
    */
   public static String formatMicros(long micros) {
      double dollars = (double)micros / 1000000.0D;
      String text;
      if (dollars >= 0.01D) {
         Object[] args = new Object[]{dollars};
         text = String.format("$%.2f", Arrays.copyOf(args, args.length));
      } else if (dollars >= 0.0001D) {
         Object[] args = new Object[]{dollars};
         text = String.format("$%.4f", Arrays.copyOf(args, args.length));
      } else if (dollars > 0.0D) {
         text = "< $0.0001";
      } else {
         text = "$0.00";
      }

      return text;
   }

   /**
    * Builds the block text from loose values; kind picks the headline, and anything other than the
    * four known kinds gets a generic one. limitMicros is reused as the token cap for
    * unpriced_tokens and as the call cap for unpriced_calls, so it is printed raw there and
    * through formatMicros only for amount and resume_exempt_exhausted.
    */
   public static String describeBlock(String kind, long spentMicros, long limitMicros, long resetAtMs, long unpricedTokens, int unpricedCalls) {
      BudgetMessages messages = INSTANCE;
      long now = System.currentTimeMillis();
      BudgetKind amountKind = BudgetKind.AMOUNT;
      String headline;
      StringBuilder builder;
      if (!kind.equals("amount")) {
         if (kind.equals("unpriced_tokens")) {
            builder = new StringBuilder();
            builder.append("⛔ 未定价调用已用 ");
            builder.append(unpricedTokens);
            builder.append(" tokens（上限 ");
            builder.append(limitMicros);
            builder.append("）；另有 ");
            builder.append(unpricedCalls);
            builder.append(" 次未定价调用");
            headline = builder.toString();
         } else if (kind.equals("unpriced_calls")) {
            builder = new StringBuilder();
            builder.append("⛔ 本期未定价调用 ");
            builder.append(unpricedCalls);
            builder.append(" 次（上限 ");
            builder.append(limitMicros);
            builder.append(" 次）");
            headline = builder.toString();
         } else if (kind.equals("resume_exempt_exhausted")) {
            headline = "⛔ 续跑豁免额度已用完：这次续跑额外 " + formatMicros(spentMicros) + " / 允许 " + formatMicros(limitMicros);
         } else {
            headline = "⛔ 已达预算上限";
         }
      } else if (limitMicros < 0L) {
         headline = "⛔ 预算已设为「不允许花费」：已用 " + formatMicros(spentMicros);
      } else {
         headline = "⛔ 已达硬限：" + formatMicros(spentMicros) + " / " + formatMicros(limitMicros);
      }

      // A reset time already in the past means the period ended while the clock was set ahead.
      boolean periodEnded;
      // A resetAtMs of 0 or below fails the lower bound and takes the upcoming-reset path.
      if (1L <= resetAtMs && resetAtMs < now) {
         periodEnded = true;
      } else {
         periodEnded = false;
      }

      String tail;
      if (!periodEnded) {
         tail = formatTime(messages, resetAtMs).concat(" 重置后才能开始新任务。正在跑的任务会跑完。");
      } else {
         // The end time uses the month-day pattern; StringBuilders.joinPeriodEnd combines it with
         // text saying no new allowance comes until real time catches up.
         ZonedDateTime lastEnd = Instant.ofEpochMilli(resetAtMs).atZone(ZoneId.systemDefault());
         DateTimeFormatter formatter = dateTimeFormat;
         tail = StringBuilders.joinPeriodEnd("上一周期已于 ", formatter.format(lastEnd), " 结束；时钟前拨期间不发放新额度，等真实时间追上来后自动恢复。正在跑的任务会跑完。");
      }

      builder = new StringBuilder();
      builder.append(headline);
      builder.append("。");
      builder.append(tail);
      return builder.toString();
   }

   /**
    * Same layout as describeBlock, driven by a BudgetDecision: kind ordinals 0 to 3 map to the
    * amount, unpriced-token, unpriced-call and resume-exemption headlines, and any other ordinal
    * throws NoWhenBranchMatchedException. Reordering the kind enum would change which headline
    * each kind gets.
    */
   public static String describeDecision(BudgetDecision decision) {
      BudgetMessages messages = INSTANCE;
      long now = System.currentTimeMillis();
      Checks.checkParameterNotNull(decision, "decision");
      int ordinal = decision.kind.ordinal();
      long spentMicros = decision.spentMicros;
      long limitMicros = decision.limitMicros;
      String headline;
      if (ordinal != 0) {
         int unpricedCalls = decision.unpricedCalls;
         if (ordinal == 1) {
            headline = "⛔ 未定价调用已用 " + decision.unpricedTokens + " tokens（上限 " + limitMicros + "）；另有 " + unpricedCalls + " 次未定价调用";
         } else if (ordinal == 2) {
            headline = "⛔ 本期未定价调用 " + unpricedCalls + " 次（上限 " + limitMicros + " 次）";
         } else {
            if (ordinal != 3) {
               throw new NoWhenBranchMatchedException();
            }
            headline = "⛔ 续跑豁免额度已用完：这次续跑额外 " + formatMicros(spentMicros) + " / 允许 " + formatMicros(limitMicros);
         }
      } else if (limitMicros < 0L) {
         headline = "⛔ 预算已设为「不允许花费」：已用 " + formatMicros(spentMicros);
      } else {
         headline = "⛔ 已达硬限：" + formatMicros(spentMicros) + " / " + formatMicros(limitMicros);
      }

      long resetAtMs = decision.resetAtMs;
      // A reset time already in the past means the period ended while the clock was set ahead.
      boolean periodEnded;
      if (1L <= resetAtMs && resetAtMs < now) {
         periodEnded = true;
      } else {
         periodEnded = false;
      }

      String scopeLabel;
      // Dimension strings outside the four global or team, day or month values get an empty label;
      // an ended period swaps the today or this-month wording for a previous-period one.
      switch (decision.dimension) {
         case "global_day":
            if (periodEnded) {
               scopeLabel = "（全局 · 沿用上一周期）";
            } else {
               scopeLabel = "（全局 · 今日）";
            }
            break;
         case "global_month":
            if (periodEnded) {
               scopeLabel = "（全局 · 沿用上一周期）";
            } else {
               scopeLabel = "（全局 · 本月）";
            }
            break;
         case "team_day":
            if (periodEnded) {
               scopeLabel = "（团队 · 沿用上一周期）";
            } else {
               scopeLabel = "（团队 · 今日）";
            }
            break;
         case "team_month":
            if (periodEnded) {
               scopeLabel = "（团队 · 沿用上一周期）";
            } else {
               scopeLabel = "（团队 · 本月）";
            }
            break;
         default:
            scopeLabel = "";
      }

      String tail;
      if (!periodEnded) {
         tail = formatTime(messages, resetAtMs).concat(" 重置后才能开始新任务。正在跑的任务会跑完。");
      } else {
         ZonedDateTime lastEnd = Instant.ofEpochMilli(resetAtMs).atZone(ZoneId.systemDefault());
         DateTimeFormatter formatter = dateTimeFormat;
         tail = StringBuilders.joinPeriodEnd("上一周期已于 ", formatter.format(lastEnd), " 结束；时钟前拨期间不发放新额度，等真实时间追上来后自动恢复。正在跑的任务会跑完。");
      }

      // Unlike describeBlock, the scope label sits between the headline and the full stop.
      StringBuilder builder = new StringBuilder();
      builder.append(headline);
      builder.append(scopeLabel);
      builder.append("。");
      builder.append(tail);
      return builder.toString();
   }

   /**
    * Shows only hours and minutes unless timeMs is more than 86,400,000 ms (24 hours) after now,
    * in which case month and day are added; e.g. a reset 30 hours out prints as MM-dd HH:mm, while
    * one 23 hours out or exactly 24 hours out prints as HH:mm. Past times also take the HH:mm
    * branch.
    */
   public static String formatTime(BudgetMessages messages, long timeMs) {
      long now = System.currentTimeMillis();
      String text;
      if (timeMs - now > 86400000L) {
         ZonedDateTime dateTime = Instant.ofEpochMilli(timeMs).atZone(ZoneId.systemDefault());
         DateTimeFormatter formatter = dateTimeFormat;
         text = formatter.format(dateTime);
      } else {
         ZonedDateTime dateTime = Instant.ofEpochMilli(timeMs).atZone(ZoneId.systemDefault());
         DateTimeFormatter formatter = timeFormat;
         text = formatter.format(dateTime);
      }

      return text;
   }

   /**
    * Soft-limit warning: spent over soft limit with the reset time, ending with a note that the
    * task keeps going; unlike the block texts it has no ended-period branch.
    */
   public final String formatSoftLimit(SoftLimitDecision decision) {
      Checks.checkParameterNotNull(decision, "decision");
      return "⚠️ 用量已达软限：" + formatMicros(decision.spentMicros) + " / " + formatMicros(decision.softLimitMicros) + "（" + formatTime(this, decision.resetAtMs) + " 重置）。任务仍会继续。";
   }
}
