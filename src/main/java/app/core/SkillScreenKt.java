package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Composable screens for browsing, inspecting, editing and importing skills, plus their small
 * building blocks and a relative-time formatter. Every composable here opens a restart group first
 * and closes it on every exit path, including early returns, so the runtime's group stack stays
 * balanced.
 */
public abstract class SkillScreenKt {
    public static final int stableMarker;
    public static final long accentColor;
    public static final long surfaceColor;

    static {
        stableMarker = 0;
        // Colors are kept as packed longs, built once from the literal values when the class
        // loads.
        accentColor = RuntimeChecks.shiftToHighBits(4280182517L);
        surfaceColor = RuntimeChecks.shiftToHighBits(4282425387L);
    }

    /**
     * Unboxes the state's value. A null value or one that is not a Boolean throws instead of
     * returning false.
     */
    public static final boolean readFlag(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Formats how long ago a timestamp was, measured against the current clock.
     */
    public static final String formatRelativeTime(long timestamp) {
        long j = 60000;
        long j2 = 3600000;
        long j3 = 86400000;
        // Division truncates toward zero, so any gap under one minute, and any future timestamp
        // less than a minute ahead, gives "just now". For example, -90000 ms gives -1 minutes.
        long jCurrentTimeMillis = System.currentTimeMillis() - timestamp;
        long j4 = jCurrentTimeMillis / j;
        long j5 = jCurrentTimeMillis / j2;
        long j6 = jCurrentTimeMillis / j3;
        if (j4 >= 1) {
            // Each unit is truncated, so 5,400,000 ms is 90 minutes and shows "1 hr ago". Gaps of
            // 30 days or more show the date in the default locale and time zone.
            return j4 < 60 ? StringHelpers.formatAgo(j4, " min ago") : j5 < 24 ? StringHelpers.formatAgo(j5, " hr ago") : j6 < 30 ? StringHelpers.formatAgo(j6, " days ago") : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timestamp));
        }
        String str = "just now";
        return str;
    }
}
