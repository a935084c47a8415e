/*
 * Runs a one-argument callback whose effect depends on an integer kind and a captured target. Kind
 * 6 treats its argument as a graphics layer scope and clips the layer to the target shape. Kind 20
 * treats its argument as a Float progress value and publishes it into the target RootfsManager's
 * state flow. Any other kind throws, so callers must pair each kind with the matching target type.
 */
package app.core;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.KeyboardActionRunner;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.modules.SerializersModuleCollector;

import org.acra.config.CoreConfiguration;
import org.acra.plugins.Plugin;
import org.acra.plugins.ServicePluginLoader;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

public final class LambdaDispatcher3 implements UnaryFunction {
    /**
     * Picks the branch in invoke and is fixed at construction.
     */
    public final int kind;
    /**
     * Its type depends on kind: a Shape for kind 6, a RootfsManager for kind 20; a mismatch fails
     * at the cast.
     */
    public final Object target;

    public LambdaDispatcher3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // The other kinds (no file in the build constructs them) stand in LambdaDispatcher3Other.
            case 6: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                // The scope is the graphicsLayer receiver, so it must not be null.
                AppUtilsKt2.checkParameterNotNull(layerScope, "$this$graphicsLayer");
                layerScope.setShape((Shape) this.target);
                // Clipping makes the layer's content cut to the shape just set, not only outlined
                // by it.
                layerScope.setClip(true);
                return Unit.INSTANCE;
            }
            case 20: {
                // The argument must be a boxed Float; null fails at unboxing.
                float progress = ((Float) obj).floatValue();
                MutableStateFlow archFlow = ((RootfsManager) this.target).archFlow;
                ExtractingProgress extractingProgress = new ExtractingProgress(progress);
                // Dereferences the flow so that a null field fails before any value is built into
                // it.
                archFlow.getClass();
                // Replacing the value lets every collector of archFlow see the new extraction
                // progress.
                archFlow.setValue(extractingProgress);
                return Unit.INSTANCE;
            }
            default: {
                // Unknown kinds fail with the kind in the message rather than returning silently.
                throw new IllegalArgumentException("LambdaDispatcher3 kind " + this.kind);
            }
        }
    }
}
