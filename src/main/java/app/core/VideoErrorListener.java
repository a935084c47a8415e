/*
 * MediaPlayer error listener whose kind decides the target type and the reply. Kind 0 treats the
 * target as a File, logs its path under a full-screen tag, and reports the error as handled. Any
 * other kind treats the target as a String path, logs what, extra and the path, and reports it as
 * unhandled.
 */
package app.core;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public VideoErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        boolean handled = true;
        switch (this.kind) {
            case 0:
                ComposerUtils.logWithPrefix("VideoView error for ", ((File) this.target).getAbsolutePath(), "FullscreenVideo");
                break;
            default:
                String path = (String) this.target;
                Log.w("InlineVideoPlayer", "VideoView error what=" + what + " extra=" + extra + " path=" + path);
                // Returning false lets MediaPlayer continue its own error handling. It then calls
                // the completion listener, as documented for OnErrorListener.
                handled = false;
                break;
        }
        return handled;
    }
}
