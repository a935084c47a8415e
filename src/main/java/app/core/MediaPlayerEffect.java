/*
 * Function for a Compose DisposableEffect: called with the effect scope, it returns a
 * MediaPlayerReleaser for the held MediaPlayer.
 */
package app.core;

import android.media.MediaPlayer;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.coroutines.CoroutineContext;

public final class MediaPlayerEffect implements UnaryFunction {
    public final int mode;
    public final MediaPlayer player;

    public MediaPlayerEffect(MediaPlayer mediaPlayer, int i) {
        this.mode = i;
        this.player = mediaPlayer;
    }

    public final Object invoke(Object obj) {
        int mode = this.mode;
        DisposableEffectScope context2 = (DisposableEffectScope) obj;
        // Mode 0 builds the releaser with code 1, and every other mode uses code 3. Both paths
        // check the scope first.
        switch (mode) {
            case 0:
                AppUtilsKt2.checkParameterNotNull(context2, "$this$DisposableEffect");
                return new MediaPlayerReleaser(this.player, 1);
            default:
                AppUtilsKt2.checkParameterNotNull(context2, "$this$DisposableEffect");
                return new MediaPlayerReleaser(this.player, 3);
        }
    }
}
