/*
 * Renders an in-app preview of one FileItem, with a layout chosen by the kind of file: APK
 * details, archive entries, CSV rows, several text modes, images, PDF pages, office and fallback
 * screens, plus path and folder headers. Most methods follow the same sequence. They fold
 * composer.f(item) into the changed bits and keep holders from cJ0.R in composer slots keyed on
 * item.file. They then build a loader task over those holders, hand it to TQ1.l keyed on the file,
 * and pick an error, loading or content branch from what the holders currently hold. showPreview
 * sends image files to a gallery of sibling images and every other file to T61.a. showMetadata
 * forms the foot of the APK, office, PDF-error and unavailable screens, while splitCsvLine and
 * openExternally are plain helpers outside the composer flow.
 */
package app.core;

import app.core.Ih1;
import app.core.Vd1;
import app.core.jm1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.util.ArrayList;
import java.util.Set;

/**
 * Holds only static members and no instance state; each method receives its composer and changed
 * bits from the caller and keeps what it needs in composer slots.
 */
public abstract class FilePreview {

    /**
     * Lower-case extensions that mark a sibling file as an image when showPreview scans the
     * folder. Candidate extensions are lowercased before contains, so a W90.c0 result of "JPG"
     * becomes "jpg" and matches. Only that gallery scan reads this set here. The item.isImage()
     * test that opens the gallery is separate, so the two checks do not share this list.
     */
    public static final Set imageExtensions = Vd1.f0(new String[]{"png", "jpg", "jpeg", "gif", "bmp", "webp", "ico"});

    /**
     * Splits one CSV line on delimiter, honouring double-quoted fields. Quote characters are
     * removed, a doubled quote inside quotes yields one literal quote, and a delimiter inside
     * quotes stays in the field. The last field is always added, so an empty line gives one empty
     * field and a line ending in the delimiter gives a trailing empty field. An unclosed quote
     * keeps every later delimiter inside the final field.
     */
    public static final ArrayList splitCsvLine(String line, char delimiter) {
        ArrayList fields = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        int index = 0;
        boolean inQuotes = false;
        while (index < line.length()) {
            char ch = line.charAt(index);
            // A doubled quote inside a quoted field stands for one literal quote
            if (inQuotes && ch == '"') {
                int next = index + 1;
                // The lookahead is bounded by line.length(). A quote that is the last character
                // falls through and toggles inQuotes off instead of reading past the end.
                if (next < line.length() && line.charAt(next) == '"') {
                    builder.append('"');
                    // Skipping two characters consumes both quotes. For the line "x""y" the
                    // builder ends as x"y and the result holds that one field.
                    index += 2;
                    continue;
                }
            }
            if (ch == '"') {
                // Any quote toggles the state, even in the middle of a field. ab"c,d" therefore
                // yields the single field abc,d, because the delimiter falls inside the toggled
                // section.
                inQuotes = !inQuotes;
            } else if (ch == delimiter && !inQuotes) {
                // The field is added before jm1.o0 is applied to the builder, so the text gathered
                // so far goes into fields first.
                String field = builder.toString();
                fields.add(field);
                jm1.o0(builder);
            } else {
                builder.append(ch);
            }
            index++;
        }
        // Added unconditionally, so the result is never empty: "" gives one empty field and "a,b"
        // gives a then b, the b coming from this step.
        String lastField = builder.toString();
        fields.add(lastField);
        return fields;
    }

    /**
     * Asks the system to open item.file with another app under the given MIME type, through a
     * FileProvider URI and a chooser titled "Open with…". Any exception, whether from building the
     * URI or from starting the activity, is caught. It is then logged and reported in a Toast, so
     * callers never see it.
     */
    public static final void openExternally(Context context, FileItem item, String mime) {
        try {
            // The authority is the app's package name plus ".fileprovider". It must match the
            // provider the app declares, or the URI call throws and lands in the catch below.
            String authority = context.getPackageName() + ".fileprovider";
            Uri uri = FileProvider.getUriForFile(context, authority, item.file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, mime);
            intent.addFlags(1);
            intent.addFlags(268435456);
            // The VIEW intent is wrapped in a chooser, so the user picks the app even when a
            // default is set.
            context.startActivity(Intent.createChooser(intent, "Open with\u2026"));
        } catch (Exception e) {
            Logger3 logger = Logger3.INSTANCE;
            // Ih1.x receives the message prefix, e.getMessage(), Logger3.INSTANCE and the
            // "FilePreview" tag. e.getMessage() may be null.
            Ih1.x("openExternally failed: ", e.getMessage(), logger, "FilePreview");
            Toast.makeText(context, "No app available to open this file.", 0).show();
        }
    }
}
