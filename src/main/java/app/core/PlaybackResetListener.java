/*
 * Completion callback that resets Compose playback state when a MediaPlayer finishes. In modes 0
 * and 1 it sets playing to false and position to 0, then rewinds the stored player to the start.
 * In any other mode it sets playing to false, a float progress state to 0 and the position text to
 * "0:00". The player passed to onCompletion is ignored, and target holds either the player or the
 * float state, depending on mode.
 */
package app.core;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import android.media.MediaPlayer;

public final class PlaybackResetListener
    implements android.media.MediaPlayer.OnCompletionListener
{

    public final int mode;
    public final MutableState playing;
    public final MutableState position;
    /**
     * Holds a MediaPlayer in modes 0 and 1 and a MutableFloatState otherwise; onCompletion casts
     * it to match the mode.
     */
    public final Object target;

    /**
     * The default branch of onCompletion reads target as a MutableFloatState, so this constructor
     * fits modes 0 and 1.
     */
    public PlaybackResetListener(MediaPlayer mediaplayer, MutableState mutablestate2, MutableState mutablestate2_1, int i)
    {
        mode = i;
        target = mediaplayer;
        playing = mutablestate2;
        position = mutablestate2_1;
    }

    public PlaybackResetListener(MutableState mutablestate2, MutableState mutablestate2_1, MutableFloatState parcelablefloatstate)
    {
        mode = 2;
        playing = mutablestate2;
        target = parcelablefloatstate;
        position = mutablestate2_1;
    }

    public void onCompletion(MediaPlayer mediaplayer)
    {
        Object obj = target;
        switch (mode)
        {
        default:
            playing.setValue(Boolean.FALSE);
            ((MutableFloatState) (obj)).setFloatValue(0.0F);
            // In this branch position holds text, while modes 0 and 1 store Integer 0 in the same
            // field, so the state's type depends on the mode.
            position.setValue("0:00");
            return;

        case 0: // '\0'
            // The state is updated before the seek, so the UI still resets if seeking fails.
            playing.setValue(Boolean.FALSE);
            position.setValue(Integer.valueOf(0));
            obj = (MediaPlayer)obj;
            // Mode 0 skips the seek for a null player.
            if (obj != null)
            {
                try
                {
                    ((MediaPlayer) (obj)).seekTo(0);
                }
                // seek failures are ignored
                catch (Throwable throwable)
                {
                    return;
                }
                return;
            }
            break;

        case 1: // '\001'
            // Mode 1 does not check for null. A null player makes seekTo throw, and the catch
            // swallows it, so the effect matches mode 0.
            MediaPlayer mediaplayer1 = (MediaPlayer)obj;
            playing.setValue(Boolean.FALSE);
            position.setValue(Integer.valueOf(0));
            try
            {
                mediaplayer1.seekTo(0);
            }
            // seek failures are ignored
            catch (Throwable throwable)
            {
                return;
            }
            break;
        }
    }
}
