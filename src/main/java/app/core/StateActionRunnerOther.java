// Kind 12 (ModelUiKt.MODALITIES, read for its class initialisation; ModelUiKt.java is out) moved here too (p35).
// Kinds of StateActionRunner (app/core/StateActionRunner.java, an R8-merged Thunk class behind a kind switch) that no
// in-build file constructs and that wait for classes or members in no file: 1 (TeamBotDefaults, read for its class
// initialisation; built by no file), 19 (RechargeScreenKt.gradientBrush: RechargeScreenKt.kt compiles to
// RechargeScreenKtKt, so no class answers that name; built by the excluded MountSettingsContent), 22 (AbsentValue; built
// by the excluded MountSettingsContentOther) and 23 (ApiKeyEntry.hint, a field that class lacks; built by no file).
// They belong to StateActionRunner and move back there, unchanged, once those exist (dispatch2, session 13).
package app.core;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

public final class StateActionRunnerOther implements Thunk {
    public final int kind;
    public final MutableState set;
    public final MutableState tag;

    public StateActionRunnerOther(int i, MutableState mutableState2, MutableState mutableState22) {
        this.kind = i;
        this.set = mutableState2;
        this.tag = mutableState22;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState2 = this.tag;
        MutableState mutableState22 = this.set;
        switch (i) {
            case 1:
                CapabilityList taskTagger = CapabilityList.INSTANCE;
                List list = TeamBotDefaults.TASK_CATEGORIES;
                // Appends the pending tag text to the list and normalizes the result, then empties
                // the input.
                mutableState22.setValue(CapabilityList.normalizeTags(CollectionUtils.appendItem((List) mutableState22.getValue(), (String) mutableState2.getValue())));
                mutableState2.setValue("");
                return Unit.INSTANCE;
            case 19:
                LinearGradientBrush linearGradientBrush = RechargeScreenKt.gradientBrush;
                mutableState22.setValue("");
                mutableState2.setValue(InputLimits.defaultSize);
                return Unit.INSTANCE;
            case 22:
                MutableState mutableState26 = this.set;
                // If the flag is set, it is only cleared. tag becomes AbsentValue only when the
                // flag was already false.
                if (AppUtilsKt.getBooleanValue(mutableState26)) {
                    mutableState26.setValue(Boolean.FALSE);
                } else {
                    mutableState2.setValue(AbsentValue.INSTANCE);
                }
                return Unit.INSTANCE;
            case 23:
                // Locale.ROOT keeps lowercasing the same on every device locale. An empty query
                // returns the original list object unchanged. Otherwise an entry is kept when name
                // or hint matches through startsWithIgnoreCase.
                String obj = StringUtils.trim((String) mutableState22.getValue()).toString();
                Locale locale = Locale.ROOT;
                String lowerCase = obj.toLowerCase(locale);
                AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
                if (lowerCase.length() == 0) {
                    return (List) mutableState2.getValue();
                }
                Iterable iterable = (List) mutableState2.getValue();
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    ApiKeyEntry apiKeyEntry = (ApiKeyEntry) obj2;
                    if (!Strings.startsWithIgnoreCase(apiKeyEntry.name, locale, "toLowerCase(...)", lowerCase, false)
                            && !Strings.startsWithIgnoreCase(apiKeyEntry.hint, locale, "toLowerCase(...)", lowerCase, false)) {
                        continue;
                    }
                    arrayList.add(obj2);
                }
                return arrayList;
            case 12:
                MutableState mutableState25 = this.set;
                List list2 = ModelUiKt.MODALITIES;
                mutableState25.setValue(Boolean.FALSE);
                mutableState2.setValue("");
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateActionRunner kind " + i);
        }
    }
}
