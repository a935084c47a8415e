/*
 * Holds a source index range together with its policy, date input format, label and path.
 */
package app.core;
import kotlin.ranges.IntRange;

public final class SourceBinding {
    public final IntRange source;
    public final ConfigPolicy policy;
    public final DateInputFormat options;
    public final String label;
    public final String path;

    public SourceBinding(IntRange source, ConfigPolicy policy, DateInputFormat options, LocalizedLabels labels, String str, String str2, String str3) {
        this.source = source;
        this.policy = policy;
        this.options = options;
        this.label = str;
        this.path = str2;
    }
}
