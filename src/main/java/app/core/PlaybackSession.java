/*
 * Pairs a MediaPlayer with the file path and media type it plays, plus a mutable playback state;
 * equality, hashing and toString all cover these four fields.
 */
package app.core;

import android.media.MediaPlayer;

public final class PlaybackSession {
    public final String filePath;
    public final String mediaType;
    public final MediaPlayer player;
    public PlaybackState state;

    public PlaybackSession(MediaPlayer player, String filePath, String mediaType) {
        // Every new session starts in PLAYING; callers change it afterwards through the public
        // state field.
        PlaybackState state = PlaybackState.PLAYING;
        this.player = player;
        this.filePath = filePath;
        this.mediaType = mediaType;
        this.state = state;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackSession)) {
            return false;
        }
        PlaybackSession playbackSession = (PlaybackSession) obj;
        if (!AppUtilsKt2.objectsEqual(this.player, playbackSession.player)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.filePath, playbackSession.filePath) && AppUtilsKt2.objectsEqual(this.mediaType, playbackSession.mediaType) && this.state == playbackSession.state;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // state is mutable and part of the hash, so a session must not change state while it is
        // stored in a hashed collection, or lookups will miss it.
        return this.state.hashCode() + BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.player.hashCode() * 31, 31, this.filePath), 31, this.mediaType);
    }

    @Override // java.lang.Object
    public final String toString() {
        MediaPlayer mediaPlayer = this.player;
        String str = this.filePath;
        String str2 = this.mediaType;
        PlaybackState playbackState2 = this.state;
        StringBuilder sb = new StringBuilder("Session(player=");
        sb.append(mediaPlayer);
        sb.append(", filePath=");
        sb.append(str);
        sb.append(", mediaType=");
        sb.append(str2);
        sb.append(", state=");
        sb.append(playbackState2);
        sb.append(")");
        return sb.toString();
    }
}
