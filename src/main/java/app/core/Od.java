// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;

/** rememberLauncherForActivityResult, and the cached Filled.Android icon of the APK preview. */
public final class Od {
    private Od() {
    }

    public static ImageVector w;

    public static ManagedActivityResultLauncher B(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }
}
