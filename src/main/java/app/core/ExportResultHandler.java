/*
 * Activity-result callback with two behaviours chosen by kind. Kind 0 reads a UnaryFunction from a
 * MutableState and passes it the raw result. Any other kind treats target as a MainActivity and
 * the result as an ActivityResult. It takes and clears the activity's pendingCrashZip and, when
 * the result is OK, copies that file into the returned document URI. After a successful copy it
 * tries to open the saved zip for viewing, and in every case it finally runs and clears
 * onSaveFinished.
 */
package app.core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.MutableState;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.priviren.app.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.functions.Function2;

public final class ExportResultHandler implements ActivityResultCallback {
   public final int kind;
   public final Object target;

   public ExportResultHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onActivityResult(Object it) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    ((UnaryFunction) ((MutableState) target).getValue()).invoke(it);
                    return;
                }
            default:
                {
                    ActivityResult intentParcel = (ActivityResult) it;
                    int stability = MainActivity.stable;
                    Intent resultIntent = intentParcel.getData();
                    Uri data = resultIntent != null ? resultIntent.getData() : null;
                    MainActivity mainActivity = (MainActivity) target;
                    // The pending file is cleared before any check, so a cancelled or failed save
                    // cannot reuse it on a later result.
                    File tmpZip = mainActivity.pendingCrashZip;
                    mainActivity.pendingCrashZip = null;
                    // Copying needs all three conditions: a result code of -1 (the platform's OK
                    // code), a returned URI and a pending file; otherwise only the completion
                    // callback runs.
                    if (intentParcel.getResultCode() == -1 && data != null && tmpZip != null) {
                        try {
                            OutputStream out = mainActivity.getContentResolver().openOutputStream(data);
                            // A null stream is turned into an IOException so it ends up in the
                            // same logging path as other save failures.
                            if (out == null) {
                                throw new IOException("openOutputStream returned null");
                            }
                            try {
                                FileInputStream in = new FileInputStream(tmpZip);
                                try {
                                    ConnectorUi.copyStream(in, out, 8192);
                                } catch (Throwable copyError) {
                                    Closeables.closeWithException(in, copyError);
                                    throw copyError;
                                }
                                Closeables.closeWithException(in, null);
                            } catch (Throwable inputError) {
                                Closeables.closeWithException(out, inputError);
                                throw inputError;
                            }
                            Closeables.closeWithException(out, null);
                            // Opening the viewer is best effort: a failure here is only logged and
                            // is not treated as a save failure.
                            try {
                                Intent viewIntent = new Intent("android.intent.action.VIEW");
                                viewIntent.setDataAndType(data, "application/zip");
                                viewIntent.addFlags(1);
                                viewIntent.addFlags(268435456);
                                mainActivity.startActivity(viewIntent);
                            } catch (Throwable th2) {
                                Log.w("MainActivity", "ACTION_VIEW after save failed: " + th2.getMessage());
                            }
                        } catch (Throwable th3) {
                            // Save failures are logged and swallowed, and control continues to the
                            // completion callback below; if logging itself throws, the callback
                            // still runs and is cleared before that error propagates.
                            try {
                                Log.w("MainActivity", "crash zip save failed: " + th3.getMessage());
                            } catch (Throwable logError) {
                                Thunk done = mainActivity.onSaveFinished;
                                if (done != null) {
                                    done.invoke();
                                }
                                mainActivity.onSaveFinished = null;
                                throw logError;
                            }
                        }
                        // Every path runs onSaveFinished once and then clears it, so a later
                        // result cannot trigger the same callback again.
                        Thunk thunk = mainActivity.onSaveFinished;
                        if (thunk != null) {
                            thunk.invoke();
                        }
                        mainActivity.onSaveFinished = null;
                    } else {
                        Thunk thunk = mainActivity.onSaveFinished;
                        if (thunk != null) {
                            thunk.invoke();
                        }
                        mainActivity.onSaveFinished = null;
                    }
                    return;
                }
        }
   }
}
