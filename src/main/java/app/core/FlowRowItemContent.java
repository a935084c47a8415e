/*
 * Content for one FlowRow item: a model id followed by one Badge per supported modality. kind 0
 * takes the id from getModel() and draws it with onSurface at half alpha. Other kinds take the id
 * from source and use onSurface unchanged. Both read the text style and palette from composition
 * locals, and both badge the modalities of getModel().
 */
package app.core;

import com.priviren.app.compose.UiText;

import androidx.compose.material3.ColorScheme;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import kotlin.Unit;

/**
 * Content lambdas for a FlowRow showing a model id and its badges.
 */
public final class FlowRowItemContent implements TripleFunction {
    public final int kind;
    public final ModelEntry3 item;


    public FlowRowItemContent(ModelEntry3 entry, int kind) {
        super();
        this.kind = kind;
        this.item = entry;
    }

    @Override
    public final Object invoke(final Object composer, final Object p1, final Object n) {
        switch (this.kind) {
            case 0: {
                final WeightModifierFactory scope = (WeightModifierFactory) composer;
                final Composer composer2 = (Composer) p1;
                final int n2 = ((Number)n).intValue();
                // Guards the FlowRow receiver against null before anything is drawn.
                AppUtilsKt2.checkParameterNotNull((Object)scope, "$this$FlowRow");
                // When the masked changed bits (0x11) equal 0x10 and the composer is skipping, the
                // previous content is reused and nothing below runs.
                if ((n2 & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    final ModelEntry3 m = this.item;
                    final String id = m.getModel().id;
                    final ColorScheme body = ((Typography)composer2.consume(LocalColorScheme.INSTANCE)).body;
                    // Halving the alpha of onSurface makes kind 0 render the id at half opacity.
                    // The text style is the body field of the value provided under
                    // LocalColorScheme.
                    UiText.Text(id, null, Color2.withAlpha(((ColorPalette)composer2.consume(LocalColorPalette.INSTANCE)).onSurface, 0.5f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer2, 0, 0, 65530);
                    // The modality list is cast to an ArrayList of strings. Each entry gets a
                    // Badge in list order, and an empty list draws the id alone.
                    for (String s : (ArrayList<String>) AppHelpers3.getSupportedModalities(m.getModel())) {
                        AppHelpers3.Badge(s, composer2, 0);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final WeightModifierFactory scope = (WeightModifierFactory) composer;
                final Composer composer2 = (Composer) p1;
                final int n2 = ((Number)n).intValue();
                AppUtilsKt2.checkParameterNotNull((Object)scope, "$this$FlowRow");
                if ((n2 & 0x11) == 0x10 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    final ModelEntry3 m = this.item;
                    // Unlike kind 0, the id comes from source, while the badges below are still
                    // taken from getModel().
                    final String id = m.source.id;
                    final ColorScheme body = ((Typography)composer2.consume(LocalColorScheme.INSTANCE)).body;
                    UiText.Text(id, null, ((ColorPalette)composer2.consume(LocalColorPalette.INSTANCE)).onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer2, 0, 0, 65530);
                    for (String s : (ArrayList<String>) AppHelpers3.getSupportedModalities(m.getModel())) {
                        AppHelpers3.Badge(s, composer2, 0);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
