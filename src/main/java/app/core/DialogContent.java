/*
 * Supplies four composable content lambdas, chosen by kind: a model's name as text, a remove-model
 * confirmation message, a show/hide label, and a visibility icon. Each call receives the Composer
 * and a changed-flags int, and every branch checks whether it may skip before emitting anything.
 * All branches read the shared ModelEntry3 state and return NoResult.INSTANCE.
 */
package app.core;

import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
   public final int kind;
   public final ModelEntry3 state;

   public DialogContent(ModelEntry3 state, int kind) {
    this.kind = kind;
    this.state = state;
   }

    @Override
    public final Object invoke(Object a, Object b) {
        // kind is fixed at construction, so an instance always renders the same branch; any value
        // other than 0, 1 or 2 falls to the icon branch.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                int i = ((Number) b).intValue();
                // Low bits equal to 2 mean the caller reports no changed inputs, so if the
                // composer allows skipping, the whole group is reused instead of emitting the text
                // again.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    UiText.Text(this.state.getConfig().name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return NoResult.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) a;
                int j = ((Number) b).intValue();
                if ((j & 3) == 2 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    // Unlike kind 0, this branch accepts a null state or config and falls back to
                    // a generic label.
                    ModelEntry3 entry = this.state;
                    ModelConfig config = entry != null ? entry.getConfig() : null;

                    String label = config != null ? config.name : null;
                    // The fallback lookup is composable and runs only when the name is missing, so
                    // a replaceable group wraps it to keep the group structure consistent across
                    // both outcomes.
                    composer.startReplaceableGroup(464577884);
                    String displayName = label == null ? AppUiHelpers.getStringRes(R.string.model_group_detail_remove_this_model_fallback, composer) : label;
                    composer.endReplaceGroup();
                    String message = AppUiHelpers.getFormattedString(R.string.model_group_detail_remove_named_model_confirm, new Object[]{displayName}, composer);
                    UiText.Text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return NoResult.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) a;
                int k = ((Number) b).intValue();
                if ((k & 3) == 2 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    // The label resource is picked from expanded, and the icon in the default
                    // branch follows the same flag.
                    int resId = this.state.expanded ? R.string.provider_detail_show_model : R.string.provider_detail_hide_model;
                    String toggleText = AppUiHelpers.getStringRes(resId, composer);
                    UiText.Text(toggleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return NoResult.INSTANCE;
            }
            default: {
                Composer composer = (Composer) a;
                int l = ((Number) b).intValue();
                if ((l & 3) == 2 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    UiIcon.Icon(this.state.expanded ? VisibilityIcons.visibility() : VisibilityOffIcons.visibilityOff(), null, null, 0L, composer, 48, 12);
                }
                return NoResult.INSTANCE;
            }
        }
    }
}
