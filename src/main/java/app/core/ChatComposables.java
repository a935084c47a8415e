/*
 * Declares two composition locals and exposes them through static getters, so composables can read
 * or provide them. Both are created once, when the class is initialized. Each uses structural
 * equality and its own ProviderTask instance as the default factory. A reader with no enclosing
 * provider therefore gets whatever that factory produces. A newly provided value only invalidates
 * readers when it is not equal to the previous one.
 */
package app.core;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import app.core.IconCalls;
import androidx.compose.ui.Alignment;
import app.core.RoundedCornerShapes;
import app.core.ComposeUiNodeSetters;
import kotlin.jvm.functions.Function2;
import app.core.ModifierCalls;
import app.core.PreconditionErrors;
import app.core.Ll0;
import app.core.MM;
import app.core.RowPolicies;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.core.RH;
import kotlin.jvm.functions.Function1;
import app.core.StringResources;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import app.core.ColorSchemeLocal;
import app.core.a1;
import androidx.compose.ui.graphics.SolidColor;
import app.core.cJ0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotMutationPolicy;
import app.core.RoomThemeCalls;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.core.Spacers;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.core.FontWeightValues;
import app.core.LambdasAndShapes;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import app.core.ArrangementValues;
import androidx.compose.ui.Modifier;
import app.core.ComposerAndNavCalls;
import app.core.BoxPolicies;
import androidx.compose.ui.unit.Density;
import app.core.RangeCoercions;
import androidx.compose.runtime.ScopeUpdateScope;
import com.priviren.app.compose.UiCalls;

/**
 * Abstract and made only of static members, so it cannot be instantiated directly and serves only
 * to hold the two locals.
 */
public abstract class ChatComposables {
    /**
     * Assigned only in the static block, so it is already non-null when any getter or composable
     * reads it.
     */
    public static final ProvidableCompositionLocal compactTextStyle;
    public static final ProvidableCompositionLocal resumeTextStyle;

    static {
        // The two ProviderTask arguments differ, so each local gets a separate default factory.
        // Both locals share the one structural-equality policy object built on the next line.
        ProviderTask providerTask = new ProviderTask(17);
        SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        compactTextStyle = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(policy, providerTask);
        resumeTextStyle = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(policy, new ProviderTask(18));
    }

    // compactSummary, messageBlock, resumeBanner, swipeReleaseIndicator and browserUseScreenshot wait in
    // ChatComposablesOther.java (classes in no file; their callers are out of the build).

    public static final ProvidableCompositionLocal getCompactTextStyle() {
        return compactTextStyle;
    }

    /**
     * Returns the same instance on every call, which lets providers and readers match on identity.
     */
    public static final ProvidableCompositionLocal getResumeTextStyle() {
        return resumeTextStyle;
    }

}
