package app.core;


import kotlin.jvm.functions.Function0;
import androidx.compose.animation.AnimatedContentScope;
import com.priviren.app.compose.UiDivider;
import androidx.compose.foundation.layout.BoxKt;
import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavHostController;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.FolderEntity;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Row content for several lists and screens, chosen by variant. 0 is the usage screen, 1 a
 * download row, 2 a pasted-text card, 3 a folder row, and any other value a locale picker row. The
 * meaning of first, second and third depends on the variant, and each branch casts them to the
 * types it expects.
 * The bodies of variants 1 and up wait in MultiSlotContentOther until the classes they need
 * compile; here those variants throw.
 */
public final class MultiSlotContent implements Function4 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiSlotContent(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // app.core.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Every branch must end each group it opens with the same keys, in the same order, on
        // every pass, or the composer's slot table gets out of step.
        switch (this.variant) {
            case 0:
                AnimatedContentScope chAdapter = (AnimatedContentScope) obj;
                NavBackStackEntry dialogItem = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ComposerUtils.checkLambdaParams((Number) obj4, chAdapter, "$this$composable", dialogItem, "it");
                // A cached slot equal to ThemeDefaults2.defaultSpacing counts as empty. So each
                // ProviderAction is built on the first pass and rebuilt only when stableState is a
                // different instance.
                composer.startReplaceGroup(-1358222980);
                NavHostController stableState = (NavHostController) this.third;
                boolean changed = composer.changedInstance(stableState);
                Object cached = composer.rememberedValue();
                Object appServices3 = ThemeDefaults2.defaultSpacing;
                if (changed || cached == appServices3) {
                    cached = new ProviderAction(stableState, 1);
                    composer.updateRememberedValue(cached);
                }
                Thunk thunk = (Thunk) cached;
                // This ends the previous replace group and opens the next one under a new key
                // before checking stableState again. Each of the three actions gets its own group.
                boolean changed2 = ComposerUtils.restartGroupChanged(composer, false, -1358220730, stableState);
                Object cached2 = composer.rememberedValue();
                if (changed2 || cached2 == appServices3) {
                    cached2 = new ProviderAction(stableState, 2);
                    composer.updateRememberedValue(cached2);
                }
                Thunk thunk2 = (Thunk) cached2;
                boolean changed3 = ComposerUtils.restartGroupChanged(composer, false, -1358218137, stableState);
                Object cached3 = composer.rememberedValue();
                if (changed3 || cached3 == appServices3) {
                    cached3 = new ProviderAction(stableState, 3);
                    composer.updateRememberedValue(cached3);
                }
                Thunk thunk3 = (Thunk) cached3;
                composer.endReplaceGroup();
                // The three callbacks are passed in a fixed order, and ProviderAction tags 1, 2
                // and 3 line up with the third, fourth and fifth arguments.
                UsageComposablesKt.UsageScreen((SettingsStore) this.first, (ChatRepository) this.second, thunk, thunk2, thunk3, composer, 0);
                return Unit.INSTANCE;
            default:
                // The rows 1 to 3 and others: they need classes in no file, so these variants wait in
                // MultiSlotContentOther.
                throw new IllegalStateException("MultiSlotContent variant " + this.variant);
        }
    }
}
