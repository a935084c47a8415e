/*
 * Compose content lambda that builds a click handler for a connector and shows an options menu
 * with it. The handler is a ConnectorToggleHandler held in the composer's remembered slot. It is
 * rebuilt only when the UI scope, repository, registration or update function changes. The menu's
 * enabled flag is derived from the enabled state.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableContent3 implements Function2 {
    public final MutableState $busyState$delegate;
    public final MutableState $enabledState$delegate;
    public final MutableState $errorState$delegate;
    public final MutableState $grantState$delegate;
    public final MutableState $loadingState$delegate;
    public final ConnectorRegistration $registrationEntity;
    public final MutableState $tokenState$delegate;
    public final CoroutineScope $uiScope;
    public final UnaryFunction $updateEntity;
    public final ConnectorRepository this$0;

    public ComposableContent3(ConnectorRepository connectorRepository, ConnectorRegistration eVar, CoroutineScope rVar, UnaryFunction tool21, MutableState aVar, MutableState aVar2, MutableState aVar3, MutableState aVar4, MutableState aVar5, MutableState aVar6) {
        this.$uiScope = rVar;
        this.this$0 = connectorRepository;
        this.$registrationEntity = eVar;
        this.$updateEntity = tool21;
        this.$enabledState$delegate = aVar;
        this.$loadingState$delegate = aVar2;
        this.$errorState$delegate = aVar3;
        this.$grantState$delegate = aVar4;
        this.$tokenState$delegate = aVar5;
        this.$busyState$delegate = aVar6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $this$composed = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // The low two bits of $changed equal 2 only when no input changed; in that case, with the
        // composer in skipping mode, the whole body is skipped.
        if (($changed & 3) != 2 || !$this$composed.getSkipping()) {
            $this$composed.startReplaceGroup(-1606518868);
            // Each input is checked so that every change is recorded. The MutableState delegates
            // are not compared, so swapping one of them alone keeps the old handler.
            boolean invalid = $this$composed.changedInstance(this.$uiScope) | $this$composed.changedInstance(this.this$0) | $this$composed.changed(this.$registrationEntity) | $this$composed.changed(this.$updateEntity);
            Object cached = $this$composed.rememberedValue();
            // A cached value equal to ThemeDefaults2.defaultSpacing is handled like an empty slot,
            // and a fresh handler is built and stored.
            if (invalid || cached == ThemeDefaults2.defaultSpacing) {
                cached = new ConnectorToggleHandler(this.this$0, this.$registrationEntity, this.$uiScope, this.$updateEntity, this.$enabledState$delegate, this.$loadingState$delegate, this.$errorState$delegate, this.$grantState$delegate, this.$tokenState$delegate, this.$busyState$delegate);
                $this$composed.updateRememberedValue(cached);
            }
            Thunk onClick = (Thunk) cached;
            $this$composed.endReplaceGroup();
            MutableState $this$getValue$iv = this.$enabledState$delegate;
            // The menu is enabled only when the flag read from the enabled state is false.
            boolean enabled = !ConnectorUi.readFlag($this$getValue$iv);
            ComposeUtils.showOptionsMenu(onClick, null, enabled, null, null, null, null, null, null, ActionParser.rememberComposable(-801243188, new ComposeLambda6($this$getValue$iv, 10), $this$composed), $this$composed, 805306368, 506);
        } else {
            $this$composed.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
