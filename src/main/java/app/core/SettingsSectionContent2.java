package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import app.SnapshotBuilder;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Builds the content of one settings section, chosen by kind. Every branch takes a ColumnScope, a
 * Composer and the changed flags, and returns Unit.
 */
public final class SettingsSectionContent2 implements TripleFunction {
    public final int kind;
    public final MutableState settingsState;
    public final Context context;

    public SettingsSectionContent2(Context ctx, MutableState state, int kind) {
        this.kind = kind;
        this.context = ctx;
        this.settingsState = state;
    }

    /**
     * Always selects kind 3, the branch that reads a RootfsManagementUiState.
     */
    public SettingsSectionContent2(MutableState state, Context ctx) {
        this(ctx, state, 3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 1: {
                ColumnScope scope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(scope2, "$this$SettingsSection");
                if ((changedFlags & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipCurrentGroup();
                } else {
                    String title = AppUiHelpers.getStringRes(R.string.settings_memory_global_enabled_title, composer2);
                    String subtitle = AppUiHelpers.getStringRes(R.string.settings_memory_global_enabled_subtitle, composer2);
                    // The state value is unboxed, so a null value would throw here.
                    boolean enabled = (Boolean) settingsState.getValue();
                    composer2.startReplaceGroup(-1227663994);
                    // The toggle handler is cached and rebuilt only when the context instance
                    // changes.
                    boolean slotGuard = composer2.changedInstance(context);
                    Object memberName = composer2.rememberedValue();
                    if (slotGuard || memberName == AppServices3.Empty) {
                        memberName = new GlobalMemoryToggle(context, settingsState, 3);
                        composer2.updateRememberedValue(memberName);
                    }
                    UnaryFunction onToggle = (UnaryFunction) memberName;
                    composer2.endReplaceableGroup();
                    SettingsWidgets.switchRow(title, subtitle, enabled, onToggle, null, null, 0L, false, false, composer2, 100663296, 240);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ColumnScope scope5 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(scope5, "$this$SettingsSection");
                if ((changedFlags & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipCurrentGroup();
                } else {
                    // This group wraps the conditional row, so whether the row is present does not
                    // shift the slots that follow.
                    composer5.startReplaceGroup(111070658);
                    List items = CapabilityCatalog.items;
                    // The open-button row is shown only when neither isSui nor isRoot is set.
                    if (!((ProcessSnapshot) settingsState.getValue()).isSui && !((ProcessSnapshot) settingsState.getValue()).isRoot) {
                        String name = AppUiHelpers.getStringRes(R.string.shizuku_open_btn, composer5);
                        String raw = AppUiHelpers.getStringRes(R.string.shizuku_open_btn_subtitle, composer5);
                        composer5.startReplaceGroup(111078801);
                        boolean slotGuard3 = composer5.changedInstance(context);
                        Object tasks = composer5.rememberedValue();
                        if (slotGuard3 || tasks == AppServices3.Empty) {
                            tasks = new ContextAction(context, 25);
                            composer5.updateRememberedValue(tasks);
                        }
                        Thunk onOpen = (Thunk) tasks;
                        composer5.endReplaceableGroup();
                        SettingsWidgets.row(name, raw, null, null, 0L, onOpen, false, false, 0L, null, null, 0.0f, composer5, 0, 0, 4060);

                    }
                    composer5.endReplaceableGroup();
                    Iterator capIterator = CapabilityCatalog.items.iterator();
                    int rowIndex = 0;
                    while (capIterator.hasNext()) {
                        Object capItem = capIterator.next();
                        int nextIndex = rowIndex + 1;
                        // rowIndex becomes negative only after int overflow, and then the call
                        // throws instead of continuing.
                        if (rowIndex < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        ShizukuCapability capMeta = (ShizukuCapability) capItem;
                        String capName = capMeta.name;
                        String capSummary = AppUiHelpers.getStringRes(capMeta.descriptionRes, composer5);
                        // Every row except the last gets true here. An empty catalog emits no
                        // rows.
                        boolean notLastRow = rowIndex != ListFactory.getLastIndex(CapabilityCatalog.items);
                        float minHeight = 72;
                        SettingsWidgets.row(capName, capSummary, null, capMeta.icon, 0L, null, false, notLastRow, 0L, null, null, minHeight, composer5, 0, 48, 1908);
                        rowIndex = nextIndex;
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // 0 the app icon picker, 2 all-files access, 3 the rootfs card and the default (the system
                // accessibility row) wait in SettingsSectionContent2Other for names in no file.
                throw new IllegalStateException("SettingsSectionContent2 kind " + this.kind + " is in SettingsSectionContent2Other");
        }
    }
}

