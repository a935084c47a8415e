/*
 * Implements a two-argument Kotlin function whose behaviour is chosen by a kind fixed at
 * construction, with target holding the object that kind works on. invoke switches on kind and
 * casts both arguments and target to the types that branch needs. Kind 5 replaces a server in a
 * state-flow list and persists it, kind 12 shows a toast built from two counts, and kind 21 writes
 * audio bytes to an output stream. Any other kind throws IllegalStateException.
 */
package app.core;

import kotlinx.coroutines.CancellableContinuation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import androidx.compose.ui.unit.IntSize;
import kotlinx.coroutines.Job;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.LayoutInfo;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.sync.Mutex;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.pager.PagerState;
import kotlin.text.Regex;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.text.TextRange;
import com.priviren.app.data.model.ThinkingLevel;
import kotlin.Unit;
import android.content.Context;
import android.graphics.RectF;
import android.util.Log;
import android.widget.Toast;

import com.priviren.app.R;
import com.priviren.app.security.license.LicenseContext;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A single two-argument callback that does a different job for each kind. The runtime type of
 * target must match what that kind casts it to.
 * Kinds 5 (an MCP server's on/off switch on the connectors screen), 12 (the zip import's summary toast, built by
 * SwitchLambda kind 24) and 21 (SystemSpeechEngine's audio tap) are in the build; the other kinds, the default and the
 * (TimeoutHandle, AnimatedScope) constructor, which no file in the build constructs, wait in FunctionDispatcher2Other.java.
 */
public final class FunctionDispatcher2 implements Function2 {

    /**
     * Never reassigned, so one instance always runs the same branch of invoke.
     */
    public final int kind;

    /**
     * Cast per kind: ReflectionDao, which may be null, for 5; Context for 12; SystemSpeechEngine
     * for 21. A target of the wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object target;

    public FunctionDispatcher2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 5: {
                McpServer mcpServer = (McpServer) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                AppUtilsKt.checkParameterNotNull(mcpServer, "server");
                ReflectionDao reflectionDao = (ReflectionDao) this.target;
                // With a null dao the toggle does nothing but still returns Unit.
                if (reflectionDao != null) {
                    String str5 = mcpServer.id;
                    AppUtilsKt.checkParameterNotNull(str5, "id");
                    MutableStateFlow mutableState2 = reflectionDao.servers;
                    Iterable value2 = (Iterable) mutableState2.getValue();
                    int m3 = CollectionSizes.collectionSizeOrDefault(value2, 10);
                    ArrayList arrayList2 = new ArrayList(m3);
                    // Builds a new list instead of mutating the old one, so setValue gets a fresh
                    // object. Every server whose id matches is replaced by a copy carrying the new
                    // boolean, and the others keep their order; for example, [a, b] with b toggled
                    // becomes [a, copy of b].
                    for (McpServer mcpServer2 : (Iterable<McpServer>) value2) {
                        if (AppUtilsKt.objectsEqual(mcpServer2.id, str5)) {
                            mcpServer2 = McpServer.copy(mcpServer2, booleanValue, 0L, 2043);
                        }
                        arrayList2.add(mcpServer2);
                    }
                    mutableState2.setValue(arrayList2);
                    // Runs after the new list is set, so it sees the updated value.
                    ReflectionDao.persist(reflectionDao);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                int intValue = ((Integer) obj).intValue();
                int intValue2 = ((Integer) obj2).intValue();
                Context context = (Context) this.target;
                // The first argument fills the first format slot and the second argument fills the
                // second.
                String string = context.getString(R.string.import_zip_summary, Integer.valueOf(intValue), Integer.valueOf(intValue2));
                AppUtilsKt.requireNonNullNamed(string, "getString(...)");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, string, 0).show();
                return Unit.INSTANCE;
            }
            case 21: {
                SystemSpeechEngine systemSpeechEngine = (SystemSpeechEngine) this.target;
                byte[] bArr = (byte[]) obj;
                int intValue4 = ((Integer) obj2).intValue();
                AppUtilsKt.checkParameterNotNull(bArr, "bytes");
                OutputStream outputStream = systemSpeechEngine.audioOutput;
                // When no stream is attached, the bytes are dropped.
                if (outputStream != null) {
                    try {
                        // Writes only the first intValue4 bytes. A count larger than the array
                        // throws, and the catch below handles that the same way as a closed pipe.
                        outputStream.write(bArr, 0, intValue4);
                    } catch (Throwable th2) {
                        Log.i("SystemSTT", "[vad] audio pipe closed by reader: " + th2.getClass().getSimpleName());
                        // The field is cleared before close, so later taps skip the write; any
                        // failure from close is ignored.
                        systemSpeechEngine.audioOutput = null;
                        try {
                            outputStream.close();
                        } catch (Throwable th3) {
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Reached by every kind the switch does not handle; the message includes the kind number.
        throw new IllegalStateException("FunctionDispatcher2 kind " + this.kind + " is in FunctionDispatcher2Other");
    }
}
