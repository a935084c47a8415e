/*
 * No-argument action whose kind picks what happens with value. Kind 0 opens it as a URL in a
 * Custom Tab, and kind 1 shares the file of that name from the app's logs directory. Kind 2 and
 * any other kind show it as a toast. The log share first tries a FileProvider content URI and
 * falls back to sending the file's text inline.
 */
package app.core;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;

import com.priviren.app.R;

import java.io.File;
import kotlin.Unit;

public final class ShareOrToastAction implements Thunk {
    public final int kind;
    public final Context context;
    public final String value;

    public ShareOrToastAction(Context context, int kind, String value) {
        this.kind = kind;
        this.context = context;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // configure(): R8 split the Builder's constructor body out; new CustomTabsIntent.Builder() runs it.
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(this.context, Uri.parse(this.value));
                return Unit.INSTANCE;
            }
            case 1:
                File file = new File(new File(this.context.getFilesDir(), "logs"), this.value);
                // A missing log file does nothing and still returns Unit.
                if (file.exists()) {
                    Context context = this.context;
                    try {
                        // getUriForFile throws when no provider with this authority covers the
                        // file, which sends control to the text fallback below.
                        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                        Intent sendIntent = new Intent("android.intent.action.SEND");
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra("android.intent.extra.STREAM", uri);
                        // ClipData repeats the URI beside EXTRA_STREAM, and flag 1 is added to
                        // this intent and again to the chooser below.
                        sendIntent.setClipData(ClipData.newRawUri(file.getName(), uri));
                        sendIntent.addFlags(1);

                        Intent chooser = Intent.createChooser(sendIntent, context.getString(R.string.log_share_chooser));
                        chooser.addFlags(1);
                        context.startActivity(chooser);
                    } catch (Exception e) {
                        Logger3.INSTANCE.info("LogShare", FormatUtils.join("FileProvider share failed for ", file.getName(), ": ", e.getMessage(), " — falling back to EXTRA_TEXT"));
                        String tailText;
                        try {
                            // The file is read fully as UTF-8 and passed with 100000 through
                            // StringUtils.readLimited; if reading fails, nothing is shared and no
                            // error is reported.
                            tailText = StringUtils.readLimited(100000, FileUtils.readText(file, Charsets.UTF_8));
                        } catch (Exception readErr) {
                            return Unit.INSTANCE;
                        }
                        Intent textIntent = new Intent("android.intent.action.SEND");
                        textIntent.setType("text/plain");
                        textIntent.putExtra("android.intent.extra.TEXT", tailText);
                        context.startActivity(Intent.createChooser(textIntent, context.getString(R.string.log_share_chooser)));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Toast.makeText(this.context, this.value, 0).show();
                return Unit.INSTANCE;
            default:
                Toast.makeText(this.context, this.value, 0).show();
                return Unit.INSTANCE;
        }
    }
}
