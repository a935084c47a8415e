package app.core;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The date format of the file preview's "Modified" row, shared by every preview screen. */
public final class FileDateFormats {
    private FileDateFormats() {
    }

    public static final SimpleDateFormat modified = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
}
