/*
 * Builds the membership page's section bodies from one shared state holding a UiState2, choosing
 * the body by the kind fixed at construction. Each invoke receives the section's column scope, the
 * composer and the changed flags, and either skips the group or emits SettingsItem rows. Every
 * branch reads the state afresh with getValue during composition, so a new UiState2 in the holder
 * recomposes the section. Kind 14 turns the status into a title and an expiry or trial line, kind
 * 15 lists the upcoming plans, and kind 16 shows the raw subscription, its entitlements and the
 * snapshot freshness.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import com.priviren.app.R;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.UiDefaults;
import com.priviren.app.compose.UiIcon;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The membership page's sections (ComposeLambda3 id 8) over its UiState2: kind 14 the membership status, 15 the plans
 * still to come, 16 the membership and its entitlements with the offline snapshot's freshness. They are kinds 14 to 16
 * of ComposeContentLambda6, the class that holds the other content slots, under the name id 8 builds them by.
 */
public final class StateSectionContent implements Function3 {
    public final int kind;
    public final MutableState state;

    /**
     * The constructor takes the holder first and the kind second, the reverse of the field order,
     * so callers must pass the state before the number.
     */
    public StateSectionContent(MutableState holder, int i) {
        this.kind = i;
        this.state = holder;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 14:
                ColumnScope SettingsSection5 = (ColumnScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection5, "$this$SettingsSection");
                // When the flags masked with 17 give exactly 16 and the composer is skipping,
                // nothing is emitted and the rows from the last composition stay on screen.
                if ((intValue15 & 17) == 16 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    // With a null status the fallback title and subtitle stay; a trial outranks
                    // the plan id, so a trial is never shown by plan.
                    String str = "你还没有开通会员";
                    MembershipStatus membershipStatus = ((UiState2) this.state.getValue()).status;
                    if (membershipStatus != null) {
                        if (membershipStatus.trial) {
                            str = "大会员试用中";
                        } else {
                            String planId = membershipStatus.planId;
                            // Only the two known plan ids map to display names; any other id is
                            // shown as it is after the prefix.
                            if (planId.equals("skill_monthly")) {
                                planId = "小会员";
                            } else if (planId.equals("workflow_monthly")) {
                                planId = "大会员";
                            }
                            str = "当前会员：".concat(planId);
                        }
                    }
                    String str2 = "选择下面的方案即可开通";
                    if (membershipStatus != null) {
                        if (membershipStatus.trial) {
                            // expiresAt is in seconds, so the current millis are divided by 1000
                            // before subtracting, and the integer division floors to whole days;
                            // for example an expiry 200000 seconds away gives 2, and a past or
                            // same-day expiry is raised to 1.
                            str2 = ComposerUtils.concatParts("剩余 ", (int) RangeUtils.coerceAtLeast((membershipStatus.expiresAt - (System.currentTimeMillis() / 1000)) / 86400, 1L), " 天 · 到期 ", AppUtils4.formatDate(membershipStatus.expiresAt));
                        } else {
                            str2 = "有效期至 ".concat(AppUtils4.formatDate(membershipStatus.expiresAt));
                        }
                    }
                    // The eighth argument is true only while logged out and not loading, the same
                    // test that adds the sign-in row below.
                    SettingsWidgets.SettingsItem(str, str2, null, AnimationFactory.getStatusIcon(), 0L, null, false, !((UiState2) this.state.getValue()).loggedIn && !((UiState2) this.state.getValue()).loading, 0L, null, null, 0.0f, composer15, 1769472, 0, 3860);
                    // During loading neither the sign-in row nor that flag appears, so a refresh
                    // does not flash the logged-out prompt.
                    if (!((UiState2) this.state.getValue()).loggedIn && !((UiState2) this.state.getValue()).loading) {
                        SettingsWidgets.SettingsItem("未登录", "请先在「账号」中登录，以开通与查看权益。", null, null, 0L, null, false, false, 0L, null, null, 0.0f, composer15, 14352438, 0, 3868);
                    }
                }
                return Unit.INSTANCE;
            case 15:
                ColumnScope SettingsSection6 = (ColumnScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection6, "$this$SettingsSection");
                if ((intValue16 & 17) == 16 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    // Emits one row per upcoming plan in list order; an empty list emits no rows.
                    Iterator it = ((UiState2) this.state.getValue()).upcoming.iterator();
                    while (it.hasNext()) {
                        SettingsWidgets.SettingsItem(((UpcomingPlan) it.next()).name, "即将上线 · 价格待定", null, null, 0L, null, false, false, 0L, null, null, 0.0f, composer16, 14352432, 0, 3868);
                    }
                }
                return Unit.INSTANCE;
            case 16:
                ColumnScope SettingsSection7 = (ColumnScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameter(SettingsSection7, "$this$SettingsSection");
                if ((intValue17 & 17) == 16 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    MembershipStatus membershipStatus2 = ((UiState2) this.state.getValue()).status;
                    // Unlike kind 14, this row shows the plan id unmapped, and it turns the
                    // seconds into milliseconds for Date, formats them as year-month-day in the
                    // device locale, and joins the entitlement keys with an ideographic comma.
                    SettingsWidgets.SettingsItem(membershipStatus2 != null ? "已订阅 ".concat(membershipStatus2.planId) : "未订阅", membershipStatus2 == null ? "订阅后可访问会员专属扩展" : FormatUtils.formatExpiryLine("到期 ", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(membershipStatus2.expiresAt * 1000)), " · 权益 ", CollectionUtils.joinToString((Iterable) membershipStatus2.entitlementKeys, "、", null, null, null, 62)), null, null, 0L, null, false, true, 0L, null, null, 0.0f, composer17, 14352384, 0, 3868);
                    // The freshness value is shown between fixed text; the day ranges in that text
                    // are display only and are not checked here.
                    SettingsWidgets.SettingsItem("离线权益快照", StringBuilders.wrapValue("状态 ", ((UiState2) this.state.getValue()).freshness, "（≤7 天可离线安装；7–10 天只读；超 10 天需联网）"), null, null, 0L, null, false, false, 0L, null, null, 0.0f, composer17, 14352390, 0, 3868);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 14, 15 or 16 fails here, naming the kind.
                throw new IllegalStateException("StateSectionContent kind " + this.kind);
        }
    }
}
