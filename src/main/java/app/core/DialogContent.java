package app.core;

import com.priviren.app.R;

public final class DialogContent implements BinaryFunction {
   public final int kind;
   public final ModelEntry3 state;

   public DialogContent(ModelEntry3 state, int kind) {
    this.kind = kind;
    this.state = state;
   }

    @Override
    public final Object invoke(Object a, Object b) {
        // kind selects the piece: 0 the name text, 1 the removal confirmation, 2 the toggle label,
        // and anything else the visibility icon.
        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) a;
                int i = ((Number) b).intValue();
                // Low two bits equal to 2 on a skipping composer mean nothing changed, so the
                // group is skipped instead of re-emitted.
                if ((i & 3) == 2 && composer.isSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    // state is dereferenced directly here, unlike kind 1, which tolerates a null
                    // entry.
                    ComposeUtils2.textField(this.state.getConfig().name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return NoResult.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) a;
                int j = ((Number) b).intValue();
                if ((j & 3) == 2 && composer.isSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    ModelEntry3 entry = this.state;
                    // A null entry or a null config falls through to the fallback string below.
                    ModelConfig config = entry != null ? entry.getConfig() : null;

                    String label = config != null ? config.name : null;
                    // The conditional string lookup sits in its own group. Start and end must stay
                    // paired so both branches leave the composer balanced.
                    composer.startReplaceableGroup(464577884);
                    String displayName = label == null ? AppUiHelpers.getStringRes(R.string.model_group_detail_remove_this_model_fallback, composer) : label;
                    composer.endGroup(false);
                    String message = AppUiHelpers.getFormattedString(R.string.model_group_detail_remove_named_model_confirm, new Object[]{displayName}, composer);
                    ComposeUtils2.textField(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return NoResult.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer) a;
                int k = ((Number) b).intValue();
                if ((k & 3) == 2 && composer.isSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    // The label follows expanded: show_model when true, hide_model when false.
                    int resId = this.state.expanded ? R.string.provider_detail_show_model : R.string.provider_detail_hide_model;
                    String toggleText = AppUiHelpers.getStringRes(resId, composer);
                    ComposeUtils2.textField(toggleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return NoResult.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) a;
                int l = ((Number) b).intValue();
                if ((l & 3) == 2 && composer.isSkipping()) {
                    composer.skipCurrentGroup();
                } else {
                    // The icon follows expanded: visibility when true, visibility-off otherwise.
                    PreferenceTextKt.PreferenceText(this.state.expanded ? VisibilityIcons.visibility() : VisibilityOffIcons.visibilityOff(), null, null, 0L, composer, 48, 12);
                }
                return NoResult.INSTANCE;
            }
        }
    }
}
