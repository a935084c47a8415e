package app.core;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Static registry of playback sessions keyed by session id; every command answers with a status or
 * "Error:" string instead of throwing.
 */
public abstract class MediaPlayerManager {
    /**
     * Insertion ordered, so the active session listing follows the order sessions were started.
     */
    public static final LinkedHashMap sessions = new LinkedHashMap();
    public static final Set audioExtensions = SetsKt.setOf((Object[]) new String[]{"mp3", "wav", "ogg", "flac", "aac", "m4a", "wma", "opus", "amr", "mid", "midi"});
    public static final Set videoExtensions = SetsKt.setOf((Object[]) new String[]{"mp4", "mkv", "avi", "mov", "webm", "3gp", "flv", "wmv", "ts", "m4v"});

    /**
     * Truncates to whole seconds; minutes are not wrapped into hours. 125000 ms gives "2:05",
     * 3725000 ms gives "62:05".
     */
    public static String formatDuration(int ms) {
        int totalSeconds = ms / 1000;
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(totalSeconds / 60), Integer.valueOf(totalSeconds % 60)}, 2));
    }

    public static String seekSession(int positionMs, String sessionId) {
        PlaybackSession session = (PlaybackSession) sessions.get(sessionId);
        if (session == null) {
            return StringConcat.concat("Error: no session '", sessionId, "'");
        }
        PlaybackState state = session.state;
        // Seeking is refused once a player is released or not yet started.
        if (state == PlaybackState.STOPPED || state == PlaybackState.IDLE) {
            return "Error: session '" + sessionId + "' is " + state + " – cannot seek";
        }
        try {
            session.player.seekTo(positionMs);
            return "Seeked session '" + sessionId + "' to " + formatDuration(positionMs);
        } catch (Exception e) {
            return TextConcat.concat("Error: ", e.getMessage());
        }
    }

    public static String getSessionStatus(String sessionId) {
        PlaybackSession session = (PlaybackSession) sessions.get(sessionId);
        if (session == null) {
            return StringConcat.concat("Error: no session '", sessionId, "'");
        }
        String filePath = session.filePath;
        try {
            PlaybackState state = session.state;
            PlaybackState playbackState = PlaybackState.STOPPED;
            MediaPlayer player = session.player;
            // Position and duration are read only while the player is live; stopped or idle
            // sessions report N/A.
            String positionStr = state == playbackState || state == PlaybackState.IDLE ? "N/A" : formatDuration(player.getCurrentPosition());
            String durationStr = session.state == playbackState || session.state == PlaybackState.IDLE ? "N/A" : formatDuration(player.getDuration());
            return "Session '" + sessionId + "': state=" + session.state + ", file=" + filePath + ", type=" + session.mediaType + ", position=" + positionStr + ", duration=" + durationStr;
        } catch (Exception e) {
            // Player failures still yield the state and file, with the error appended.
            return TextConcat.appendAndBuild(new StringBuilder("Session '").append(sessionId).append("': state=").append(session.state).append(", file="), filePath, " (player error: ", e.getMessage(), ")");
        }
    }

    public static String stopSession(String sessionId) {
        LinkedHashMap linkedHashMap = sessions;
        PlaybackSession session = (PlaybackSession) linkedHashMap.get(sessionId);
        if (session == null) {
            return StringConcat.concat("Error: no session '", sessionId, "'");
        }
        // releasePlayer swallows its own errors, so the entry is always removed afterwards.
        releasePlayer(session);
        linkedHashMap.remove(sessionId);
        return "Stopped and released session '" + sessionId + "'";
    }

    public static void releasePlayer(PlaybackSession session) {
        try {
            PlaybackState state = session.state;
            MediaPlayer player = session.player;
            // stop() is only called from playing or paused; other states go straight to release.
            if (state == PlaybackState.PLAYING || state == PlaybackState.PAUSED) {
                player.stop();
            }
            player.release();
            // Skipped if release throws, leaving the previous state in place.
            session.state = PlaybackState.STOPPED;
        } catch (Exception e) {
            ComposerUtils.logMessage("Error releasing player: ", e.getMessage(), "MediaPlayerManager");
        }
    }

    public static String describeActiveSessions() {
        LinkedHashMap linkedHashMap = sessions;
        if (linkedHashMap.isEmpty()) {
            return "No active media sessions.";
        }
        StringBuilder sb = new StringBuilder(FormatUtils.formatCount(linkedHashMap.size(), "Active media sessions (", "):\n"));
        for (Map.Entry e : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) e.getKey();
            PlaybackSession session = (PlaybackSession) e.getValue();
            sb.append("  - " + str + ": state=" + session.state + ", file=" + session.filePath + ", type=" + session.mediaType + "\n");
        }
        String sb2 = sb.toString();
        AppUtilsKt2.requireNonNullNamed(sb2, "toString(...)");
        // Trimming drops the trailing newline after the last entry.
        return StringUtils.trim(sb2).toString();
    }

    public static String pauseSession(String sessionId) {
        PlaybackSession session = (PlaybackSession) sessions.get(sessionId);
        if (session == null) {
            return StringConcat.concat("Error: no session '", sessionId, "'");
        }
        MediaPlayer player = session.player;
        PlaybackState state = session.state;
        // Only a playing session can be paused.
        if (state != PlaybackState.PLAYING) {
            return "Error: session '" + sessionId + "' is not playing (state=" + state + ")";
        }
        try {
            player.pause();
            session.state = PlaybackState.PAUSED;
            return "Paused session '" + sessionId + "' at " + formatDuration(player.getCurrentPosition());
        } catch (Exception e) {
            return TextConcat.concat("Error: ", e.getMessage());
        }
    }

    public static String playFile(String sessionId, String filePath) {
        LinkedHashMap linkedHashMap = sessions;
        PlaybackSession session = (PlaybackSession) linkedHashMap.get(sessionId);
        if (session != null) {
            // Any session under the same id is released first, even if the new file then fails;
            // that released entry stays in the map until a later play replaces it.
            releasePlayer(session);
        }
        FileLocator locator = FileLocator.INSTANCE;
        File resolved = FileLocator.resolve(filePath);
        if (resolved == null) {
            return StringConcat.concat("Error: cannot resolve path '", filePath, "'");
        }
        if (!resolved.exists()) {
            return FormatUtils.concatAll("Error: file not found at '", filePath, "' (resolved: ", resolved.getAbsolutePath(), ")");
        }
        String ext = FileUtils.extensionOf(resolved).toLowerCase(Locale.ROOT);
        AppUtilsKt2.requireNonNullNamed(ext, "toLowerCase(...)");
        // Unknown extensions fall back to audio; only a known video extension is refused below,
        // before any player is created.
        String mediaType = audioExtensions.contains(ext) ? "audio" : videoExtensions.contains(ext) ? "video" : "audio";
        if (mediaType.equals("video")) {
            return "Error: video playback requires a SurfaceView and is not supported in headless mode. Only audio files can be played.";
        }
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(resolved.getAbsolutePath());
            // Prepares synchronously, so this call blocks until the file is ready.
            player.prepare();
            player.start();
            PlaybackState state = PlaybackState.IDLE;
            PlaybackSession newSession = new PlaybackSession(player, filePath, mediaType);
            player.setOnCompletionListener(new PlaybackCompletionListener(sessionId, newSession));
            player.setOnErrorListener(new MediaErrorListener(sessionId, newSession));
            // The session is registered only after playback has started; a failure leaves nothing
            // new in the map.
            linkedHashMap.put(sessionId, newSession);
            return "Playing '" + filePath + "' (session=" + sessionId + ", type=" + mediaType + ", duration=" + formatDuration(player.getDuration()) + ")";
        } catch (Exception e) {
            Log.e("MediaPlayerManager", "Failed to play ".concat(filePath), e);
            if (player != null) {
                player.release();
            }
            return FormatUtils.concat("Error: failed to play '", filePath, "': ", e.getMessage());
        }
    }

    public static String resumeSession(String sessionId) {
        PlaybackSession session = (PlaybackSession) sessions.get(sessionId);
        if (session == null) {
            return StringConcat.concat("Error: no session '", sessionId, "'");
        }
        MediaPlayer player = session.player;
        PlaybackState state = session.state;
        // Only a paused session can be resumed.
        if (state != PlaybackState.PAUSED) {
            return "Error: session '" + sessionId + "' is not paused (state=" + state + ")";
        }
        try {
            player.start();
            session.state = PlaybackState.PLAYING;
            return "Resumed session '" + sessionId + "' from " + formatDuration(player.getCurrentPosition());
        } catch (Exception e) {
            return TextConcat.concat("Error: ", e.getMessage());
        }
    }
}
