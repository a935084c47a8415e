package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import kotlin.Unit;

public final class AudioPlaybackAction implements Thunk {
    /**
     * Only selects how the file is opened when there is no player; the play/pause toggle is
     * identical for every kind.
     */
    public final int kind;
    public final MediaPlayer player;
    public final File file;
    public final Context context;
    /**
     * Must hold a Boolean, since invoke casts its value without a check; true means the last start
     * call returned normally.
     */
    public final MutableState playingState;

    public AudioPlaybackAction(
        MediaPlayer mediaPlayer,
        File file,
        Context context,
        MutableState mutableState2,
        int kind
    ) {
        this.kind = kind;
        this.player = mediaPlayer;
        this.file = file;
        this.context = context;
        this.playingState = mutableState2;
    }

    @Override
    @NonNull
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MediaPlayer mediaPlayer = this.player;
                if (mediaPlayer == null) {
                    File file = this.file;
                    if (file != null) {
                        // All intent building and error handling for kind 0 live in
                        // AnimationFactory.openExternally; this branch adds nothing around it.
                        AnimationFactory.openExternally(this.context, file, "audio/*");
                    }
                } else {
                    MutableState mutableState2 = this.playingState;
                    if (((Boolean) mutableState2.getValue()).booleanValue()) {
                        try {
                            mediaPlayer.pause();
                        } catch (Throwable ignored) {
                        }
                        // Runs even when pause throws, so the state reads paused after any pause
                        // attempt.
                        mutableState2.setValue(Boolean.FALSE);
                    } else {
                        try {
                            mediaPlayer.start();
                            // Runs only after start returns normally, so a start that throws
                            // leaves the state false and the next tap tries start again.
                            mutableState2.setValue(Boolean.TRUE);
                        } catch (Throwable ignored) {
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                MediaPlayer mediaPlayer = this.player;
                if (mediaPlayer == null) {
                    File file = this.file;
                    if (file != null) {
                        Log.d("MdStream", "openMdMediaExternally file=" + file.getAbsolutePath() + " mime=audio/*");
                        Context context = this.context;
                        // The authority is the package name followed by ".fileprovider", for
                        // example "com.example.app.fileprovider".
                        String authority = ComposerUtils.concat(context.getPackageName(), ".fileprovider");
                        Uri uri;
                        try {
                            uri = FileProvider.getUriForFile(context, authority, file);
                        } catch (Throwable error) {
                            Log.w("MdStream", "FileProvider failed: " + error.getMessage());
                            // When FileProvider cannot produce a content Uri, the raw file Uri is
                            // used instead, and the open still proceeds.
                            uri = Uri.fromFile(file);
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, "audio/*");
                        intent.addFlags(1);
                        intent.addFlags(268435456);
                        // The chooser dialog is titled with the file's name, for example
                        // "note.m4a".
                        Intent chooser = Intent.createChooser(intent, file.getName());
                        chooser.addFlags(268435456);
                        try {
                            context.startActivity(chooser);
                        } catch (Throwable error) {
                            // A launch failure, for instance when no app handles audio, is only
                            // logged and does not reach the caller.
                            ComposerUtils.logFailure("startActivity failed: ", error.getMessage(), "MdStream");
                        }
                    }
                } else {
                    MutableState mutableState2 = this.playingState;
                    if (((Boolean) mutableState2.getValue()).booleanValue()) {
                        try {
                            mediaPlayer.pause();
                        } catch (Throwable ignored) {
                        }
                        mutableState2.setValue(Boolean.FALSE);
                    } else {
                        try {
                            mediaPlayer.start();
                            mutableState2.setValue(Boolean.TRUE);
                        } catch (Throwable ignored) {
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
