// Opcodes 8, 15 and 18 of ActionDispatcher (app/core/ActionDispatcher.java, an R8-merged lambda class behind an opcode
// switch), with the constructor that fixes opcode 15: Compose code that R8 merged into the app's lambda class (8: the
// bounds of a bring-into-view request, built by DeferredCollector, a copy of the bring-into-view responder node; 15:
// the composer's host and scope swap; 18: the scroll container's resume of the requests already visible). No file in
// the build constructs them. They wait for the library copies and internals they read (BringIntoViewNode,
// ScrollContainerNode, BringIntoViewQueue, ComposerInternals, DelegatingHost, ComposerScope...) and belong to
// ActionDispatcher: they move back there, bodies unchanged but for name joins, once these compile.
package app.core;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.gestures.ScrollConfig;
import kotlin.Unit;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import com.priviren.app.AetherApp;
import com.priviren.app.R;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionDispatcherOther implements Thunk {
    public final int opcode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Fixes opcode 15. The extra argument is not stored.
     */
    public ActionDispatcherOther(Composer primary, DelegatingHost secondary, ComposerScope tertiary, ExtraArg extra) {
        this.opcode = 15;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ActionDispatcherOther(Object primary, Object secondary, Object tertiary, int opcode) {
        this.opcode = opcode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @SuppressWarnings({ "unchecked", "cast" })
    @Override
    public Object invoke() {
        switch (opcode) {
            case 8: {
                LayoutCoords coordinates = (LayoutCoords) secondary;
                ActionWrapper boundsProvider = (ActionWrapper) tertiary;
                BringIntoViewNode node = (BringIntoViewNode) primary;
                // Null local bounds yield null without touching the container.
                Bounds localRect = BringIntoViewNode.localRectOf(node, coordinates, boundsProvider);
                Bounds result;
                if (localRect != null) {
                    ScrollContainerNode container = node.container;
                    // A zero viewport size means the parents have not been placed yet. The check
                    // runs before the offset is computed.
                    if (PackedSize.sameSize(container.viewportSize, 0L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flipping both sign bits of the packed offset negates it.
                    result = localRect.translate(
                            container.computeScrollOffset(localRect, container.viewportSize) ^ 0x8000000080000000L);
                } else {
                    result = null;
                }
                return result;
            }

            case 15: {
                // Installs the given host and scope, then restores the previous state on the way out.
                Composer composer = (Composer) primary;
                DelegatingHost host = (DelegatingHost) secondary;
                ComposerScope scope = (ComposerScope) tertiary;
                ComposerInternals internals = composer.internals;
                DelegatingHost prevReference = internals.host;
                try {
                    internals.host = host;
                    ComposerScope prevScope = composer.scope;
                    int[] prevStack = composer.stack;
                    BTree prevTable = composer.table;
                    // Stack and table stay null for the duration. The finally blocks restore every
                    // saved field in reverse order of setup.
                    composer.stack = null;
                    composer.table = null;
                    try {
                        composer.scope = scope;
                        boolean prevReferenced = internals.flag;
                        try {
                            internals.flag = false;
                            throw null;
                        } finally {
                            internals.flag = prevReferenced;
                        }
                    } finally {
                        composer.scope = prevScope;
                        composer.stack = prevStack;
                        composer.table = prevTable;
                    }
                } finally {
                    internals.host = prevReference;
                }
            }

            case 18: {
                ScrollContainerNode node = (ScrollContainerNode) primary;
                BringIntoViewQueue queue = node.bringIntoViewRequests;
                // Resume every pending request, newest first, whose bounds are already fully visible.
                while (true) {
                    ObjectVector requests = queue.requests;
                    int size = requests.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    // Each pass checks only the newest request, the last element. Null bounds
                    // count as visible, so that request is resumed.
                    Bounds bounds = (Bounds) ((BringIntoViewRequest) requests.content[size - 1]).currentBounds.invoke();
                    if (bounds != null && !node.isFullyVisible(bounds, node.viewportSize)) {
                        break;
                    }
                    ObjectVector pending = queue.requests;
                    ((BringIntoViewRequest) pending.removeAt(pending.size - 1)).continuation.resumeWith(Unit.INSTANCE);
                }
                // Focus tracking stops once the focused child is fully in view.
                if (node.trackingFocusedChild) {
                    Bounds focused = node.focusedChildBounds();
                    if (focused != null && node.isFullyVisible(focused, node.viewportSize)) {
                        node.trackingFocusedChild = false;
                    }
                }
                // The computed delta is handed back through the secondary holder.
                float delta = ScrollContainerNode.calculateScrollDelta(node, (ScrollConfig) tertiary);
                ((FloatHolder) secondary).value = delta;
                return Unit.INSTANCE;
            }

            default:
                throw new IllegalStateException("ActionDispatcher opcode " + opcode);
        }
    }
}
