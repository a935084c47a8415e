package app.core;

import android.content.Context;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.data.db.WorkflowDefinitionEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;

import org.json.JSONObject;

public abstract class WorkflowHelpers {
    public static void xorStream(Buffer.UnsafeCursor cursor, byte[] key) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(key, "key");
        int keyLength = key.length;
        int toggleIndex = 0;
        long position;
        // XOR every readable segment with the repeating key until the cursor runs out
        do {
            byte[] bArrData = cursor.data;
            int offset = cursor.start;
            int bufferSize = cursor.end;
            if (bArrData != null) {
                while (offset < bufferSize) {
                    int keyIndex = toggleIndex % keyLength;
                    bArrData[offset] ^= key[keyIndex];
                    offset++;
                    toggleIndex = keyIndex + 1;
                }
            }
            long jL = cursor.offset;
            Buffer importerBuffer = cursor.buffer;
            Intrinsics.checkNotNull(importerBuffer);
            if (jL == importerBuffer.size()) {
                throw new IllegalStateException("no more bytes");
            }
            position = cursor.offset;
        } while (cursor.seek(position == -1L ? 0L : position + (cursor.end - cursor.start)) != -1);
    }

    public static long startOfDay(long timestampMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampMillis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatDayLabel(long timestampMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampMillis);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        return month + "-" + day;
    }
}
