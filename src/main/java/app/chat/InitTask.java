/*
 * Supplies one value chosen by a variant number fixed at construction. Depending on the variant,
 * it returns enum and list serializers or fresh objects, returns fixed values after reading a
 * holder class's static field so that class is initialised first, refreshes storage access,
 * disables a feature toggle, or runs a Shizuku permission check and request. Variants 1 and 4
 * always throw. Any throwable raised inside invoke reaches the caller as the same object, with no
 * further wrapping.
 */
package app.chat;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.core.DurationHolder;
import app.core.DispatcherHolder;
import com.priviren.app.data.model.RoutingStrategy;
import app.chat.AL0;
import app.chat.BL0;
import com.priviren.app.compose.UiStyles;
import app.chat.aC0;

import android.os.RemoteException;

import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;

import org.acra.sender.ReportDistributor;
import org.acra.config.DefaultRetryPolicy;

public final class InitTask implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own case, and anything else,
     * negative values included, takes the default.
     */
    public final int variant;

    public InitTask(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        try {
            // Only case 15 changes this, and it stays false there when ShizukuClient.checked is
            // already true.
            boolean denied = false;
            switch (this.variant) {
                case 0:
                    // Each call builds a new serializer from the given serial name and the enum's
                    // values array.
                    return EnumsKt.createSimpleEnumSerializer("a.IG0", ProviderType.values());
                case 1:
                    // The catch below rethrows this unchanged, so callers see this exception type
                    // itself.
                    throw new ReadNotSupportedException("API keys are never read back via aether-config. To change one, write a new value.");
                case 2:
                    // Reading the field runs the holder's static initialiser.
                    Object session = SessionHolder.INSTANCE;
                    return Unit.INSTANCE;
                case 3:
                    // ACRA's ReportDistributor default retry policy lambda (private in the library).
                    return new DefaultRetryPolicy();
                case 4:
                    // Throwing null raises a NullPointerException, which also reaches the caller
                    // unwrapped.
                    throw null;
                case 5:
                    // Reading ConfigHolder.INSTANCE only forces that class to initialise. The
                    // other unused reads of static fields in this switch work the same way before
                    // returning a fixed value.
                    Object config = ConfigHolder.INSTANCE;
                    return ConfigDefaults.DEFAULT;
                case 6:
                    return EnumsKt.createSimpleEnumSerializer("a.gN0", RoutingStrategy.values());
                case 7:
                    // Each invocation gets its own empty LinkedHashMap, so no bindings are shared
                    // between results.
                    return new FieldBinding(new LinkedHashMap());
                case 8:
                    Object client = ClientHolder.client;
                    return null;
                case 9:
                    FloatHolder floatHolder = FloatHolder.INSTANCE;
                    return Float.valueOf(0.0f);
                case 10:
                    return new DurationHolder(1L);
                case 11:
                    Object dispatcher = DispatcherHolder.INSTANCE;
                    return null;
                case 12:
                    List folderNames = FolderConstants.folderNames;
                    return Unit.INSTANCE;
                case 13:
                    // Cases 13 and 14 differ only in the label passed to refresh.
                    StorageAccessState.refresh("listener");
                    return Unit.INSTANCE;
                case 14:
                    StorageAccessState.refresh("manual-refresh");
                    return Unit.INSTANCE;
                case 15:
                    // The handle is read once, and nothing happens unless it is non-null and
                    // ShizukuHandle.isAvailable() is true.
                    ShizukuHandle shizukuHandle = StorageAccessState.handle;
                    Unit unit = Unit.INSTANCE;
                    if (shizukuHandle != null && ShizukuHandle.isAvailable()) {
                        Object ready;
                        try {
                            ready = ShizukuClient.isBinderReady();
                        } catch (Throwable e) {
                            // A throwable from isBinderReady is turned into a value by aC0.p and
                            // kept in ready instead of being thrown.
                            ready = aC0.p(e);
                        }
                        // A failed check counts as not ready.
                        if ((Boolean) (ready instanceof AL0 ? Boolean.FALSE : ready)) {
                            // Denial is looked up only while checked is false. A cached true
                            // permanentlyDenied is used directly; otherwise the service is asked
                            // and its answer is cached. Example: with both flags false and the
                            // service answering true, the next call finds permanentlyDenied true
                            // and skips the remote call.
                            if (!ShizukuClient.checked) {
                                if (ShizukuClient.permanentlyDenied) {
                                    denied = true;
                                } else {
                                    try {
                                        denied = ((ShizukuService) ShizukuClient.getService()).isPermanentlyDenied();
                                        ShizukuClient.permanentlyDenied = denied;
                                    } catch (RemoteException e) {
                                        // Nothing inside case 15 catches this RuntimeException, so
                                        // it leaves invoke through the outer catch.
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                            if (denied) {
                                // When denied, the case only logs and never requests permission.
                                AppLogger.INSTANCE.i("ShizukuBackend", "permission permanently denied \u2014 user must enable in the manager app");
                            } else {
                                Object requestResult;
                                try {
                                    try {
                                        ((ShizukuService) ShizukuClient.getService()).requestPermission();
                                        requestResult = unit;
                                    } catch (RemoteException e) {
                                        // The enclosing Throwable handler catches this wrapped
                                        // RemoteException and turns it into a value through aC0.p,
                                        // like any other error from the request.
                                        throw new RuntimeException(e);
                                    }
                                } catch (Throwable e) {
                                    requestResult = aC0.p(e);
                                }
                                // A non-null throwable from BL0.a is logged with its message
                                // instead of being rethrown.
                                Throwable failure = BL0.a(requestResult);
                                if (failure != null) {
                                    AppLogger appLogger = AppLogger.INSTANCE;
                                    LogUtils.logPrefixed("requestPermission failed: ", failure.getMessage(), appLogger, "ShizukuBackend");
                                }
                            }
                        }
                    }
                    // Unit is returned whether or not a permission request was made.
                    return unit;
                case 16:
                    return EnumsKt.createSimpleEnumSerializer("a.IW0", BackendKind.values());
                case 17:
                    int i = ProviderConstants.DEFAULT_VALUE;
                    return Unit.INSTANCE;
                case 18:
                    return new ArrayListSerializer(IntSerializer.INSTANCE);
                case 19:
                    FeatureToggle.setEnabled(false);
                    return Unit.INSTANCE;
                case 20:
                    return EnumsKt.createSimpleEnumSerializer("a.M11", Severity.values());
                case 21:
                    Object uiState = UiStateHolder.ready;
                    return Boolean.FALSE;
                case 22:
                    // Cases 22 and 23 read the same field but return null and 1.0f respectively.
                    Object plus = BillingHolder.plus;
                    return null;
                case 23:
                    Object plus2 = BillingHolder.plus;
                    return Float.valueOf(1.0f);
                case 24:
                    return EnumsKt.createSimpleEnumSerializer("a.U61", TaskEventType.values());
                case 25:
                    return EnumsKt.createSimpleEnumSerializer("a.Y61", RunStatus.values());
                case 26:
                    return ProviderFactory.create();
                case 27:
                    int i2 = RetryConfig.DEFAULT_VALUE;
                    return Unit.INSTANCE;
                case 28:
                    Object context = ViewHolder.context;
                    return null;
                default:
                    return UiStyles.boxIntOffset(0L);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, so this throw itself is never reached; it only
            // lets the catch block end in a throw.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        // T is erased, so the cast is not checked at runtime. The call site infers
        // RuntimeException for T, which is why no throws clause is needed there.
        throw (T) exception;
    }
}
