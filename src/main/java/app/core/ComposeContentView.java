/*
 * Hosts a composable lambda kept in observable state and draws it inside this view's composition.
 * setContent stores the lambda, raises hasContent and builds the composition at once if the view
 * is already attached. getShouldCreateCompositionOnAttachedToWindow reports hasContent.
 * renderContent reads the state on every pass, so replacing the lambda later recomposes with the
 * new one.
 */
package app.core;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeContentView extends ComposeDialogBase {
    /**
     * Set by setContent and never cleared here.
     */
    public boolean hasContent;
    /**
     * Null until setContent runs. While it is null, renderContent emits an empty group.
     */
    public final MutableState contentState = ComposeSupport.mutableStateOf(null);

    public ComposeContentView(HostActivity context) {
        super(context, null, 0);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeContentView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.hasContent;
    }

    @Override
    public final void renderContent(int i, Composer composer) {
        composer.startRestartGroup(420213850);
        int changed;
        // When bits 1 and 2 of i carry no answer, the composer is asked whether this changed: 4
        // means changed and 2 means the same. With i = 0, unchanged gives 2, so (2 & 3) == 2 and
        // the body may be skipped. Changed gives 4, and (4 & 3) == 0, so the body runs.
        if ((i & 6) == 0) {
            changed = (composer.changed(this) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function2 function2 = (Function2) this.contentState.getValue();
            // Null and non-null content use different group keys, so switching between them
            // replaces the group instead of reusing its slots.
            if (function2 == null) {
                composer.startReplaceableGroup(-1238798753);
            } else {
                composer.startReplaceableGroup(98586082);
                function2.invoke(composer, 0);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope is built from the incoming i, not from changed.
            endRestartGroup.updateScope(new DispatchLambda(i, 0, this));
        }
    }

    public final void setContent(Function2 function2) {
        this.hasContent = true;
        this.contentState.setValue(function2);
        // A detached view builds nothing here, and the lambda waits in contentState.
        if (isAttachedToWindow()) {
            createComposition();
        }
    }
}
