/*
 * Serves as a DisposableEffect body that loads a media source into a caller-supplied MediaPlayer.
 * A source string naming an existing file is opened by path, and any other string is parsed as a
 * Uri with the context. After a blocking prepare, the formatted duration goes into one state and a
 * completion listener receives the other states. The message of any setup failure goes to the
 * error state. In every case a MediaPlayerReleaser built around the player is returned as the
 * effect's dispose result.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Lambda shared by several composables; mode selects the body
public final class ListContentLambda implements UnaryFunction {
    /**
     * The only constructor sets 0, which is the only mode invoke handles.
     */
    public final int mode;
    public final Object source;
    public final Object player;
    public final Object context;
    public final Object loadedState;
    public final Object errorSink;
    public final Object state;
    public final MutableState onPrepared;
    public final MutableState onComplete;

    /**
     * The float state is kept in state only to be passed to the completion listener.
     */
    public ListContentLambda(String source, MediaPlayer mediaPlayer, Context context, MutableState onPrepared, MutableState onComplete, MutableFloatState parcelableFloatState, MutableState loadedState, MutableState errorSink) {
        this.mode = 0;
        this.source = source;
        this.player = mediaPlayer;
        this.context = context;
        this.onPrepared = onPrepared;
        this.onComplete = onComplete;
        this.state = parcelableFloatState;
        this.loadedState = loadedState;
        this.errorSink = errorSink;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object errorSink = this.errorSink;
        Object loadedState = this.loadedState;
        Object state = this.state;
        Object context = this.context;
        Object player = this.player;
        Object source = this.source;
        switch (this.mode) {
            case 0:
                // The effect scope is checked for null but not otherwise used.
                DisposableEffectScope context2 = (DisposableEffectScope) obj;
                AppUtilsKt2.checkParameterNotNull(context2, "$this$DisposableEffect");
                MediaPlayer mediaPlayer = (MediaPlayer) player;
                MutableState onPrepared = this.onPrepared;
                // Any exception during setup, including errors from the player, is caught. Only
                // its message is published to errorSink, and that message can be null.
                try {
                    File file = new File((String) source);
                    // The file check comes first so an existing plain path, such as an absolute
                    // file path, is opened directly instead of being parsed as a Uri.
                    if (file.exists()) {
                        mediaPlayer.setDataSource(file.getAbsolutePath());
                    } else {
                        mediaPlayer.setDataSource((Context) context, Uri.parse((String) source));
                    }
                    // prepare blocks until the source is ready, so the getDuration call below
                    // reads a real length in milliseconds.
                    mediaPlayer.prepare();
                    onPrepared.setValue(AppHelpers3.formatDuration(mediaPlayer.getDuration()));
                    // The listener is attached only after a successful prepare. If an earlier step
                    // throws, it is never set.
                    mediaPlayer.setOnCompletionListener(new PlaybackResetListener(this.onComplete, (MutableState) loadedState, (MutableFloatState) state));
                } catch (Exception e) {
                    ((MutableState) errorSink).setValue(e.getMessage());
                }
                // Returned even after a failure, so the player always reaches the disposer.
                return new MediaPlayerReleaser(mediaPlayer, 0);
            default:
                throw new IllegalStateException("ListContentLambda mode " + this.mode);
        }
    }
}
