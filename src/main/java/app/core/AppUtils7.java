/*
 * Groups unrelated helpers with a kind-tagged object. The static methods filter HTTP header names,
 * parse "token number" lines into a map, read a JSON field as a string, and strip a response body;
 * none of them read instance state. The kind fixed at construction picks both the placement
 * routine apply runs and the label toString returns, so the two switches must stay in step when a
 * kind is added.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import okhttp3.CipherSuite;
import androidx.compose.ui.modifier.EmptyMap;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.semantics.SemanticsOwner;
import android.content.Context;
import android.util.Log;

import com.priviren.app.R;
import com.priviren.app.data.db.AppDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLSocket;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.Sequence;
import okhttp3.Response;
import androidx.compose.ui.unit.Density;

public final class AppUtils7 implements FrameProcessor, CoroutineContext.Key {
    /**
     * Set once. Values 9 to 11 select their own branches in apply, and every other value takes the
     * default branch. Values 2 and 9 to 12 get their own labels in toString.
     */
    public final int kind;

    public AppUtils7(int i) {
        this.kind = i;
    }

    /**
     * True unless the name matches one of the eight listed hop-by-hop headers, ignoring case:
     * "keep-alive" gives false and "Content-Type" gives true. A null name matches none of them,
     * because equalsIgnoreCase(null) is false, so it counts as end-to-end.
     */
    public static boolean isEndToEndHeader(String str) {
        return !"Connection".equalsIgnoreCase(str) && !"Keep-Alive".equalsIgnoreCase(str)
                && !"Proxy-Authenticate".equalsIgnoreCase(str) && !"Proxy-Authorization".equalsIgnoreCase(str)
                && !"TE".equalsIgnoreCase(str) && !"Trailers".equalsIgnoreCase(str)
                && !"Transfer-Encoding".equalsIgnoreCase(str) && !"Upgrade".equalsIgnoreCase(str);
    }

    /**
     * Later duplicate tokens overwrite earlier ones through put, and a sequence with no usable
     * lines yields an empty map.
     */
    public static HashMap parseFrequencyList(Sequence lines) {
        HashMap hashMap = new HashMap();
        Iterator it = lines.iterator();
        while (it.hasNext()) {
            String trim = StringUtils.trim((String) it.next()).toString();
            if (trim.length() != 0 && !StringUtils2.startsWith(trim, "#", false)) {
                Iterable split = StringUtils.split(trim, new char[]{' ', '\t'}, 0, 6);
                ArrayList arrayList = new ArrayList();
                // Runs of spaces or tabs leave empty pieces, which are dropped here, so "the   42"
                // still yields two tokens.
                for (Object obj : split) {
                    if (((String) obj).length() > 0) {
                        arrayList.add(obj);
                    }
                }
                // Keeps only lines with exactly two tokens and an integer second token. "the 42"
                // stores the→42, while "a b 3" and "x abc" are skipped without error.
                if (arrayList.size() == 2) {
                    Integer intOrNull = StringUtils2.toIntOrNull((String) arrayList.get(1));
                    if (intOrNull != null) {
                        hashMap.put(arrayList.get(0), intOrNull);
                    }
                }
            }
        }
        return hashMap;
    }

    public static String getStringField(JsonObject jsonObject, String str) {
        JsonElement jsonElement = (JsonElement) jsonObject.get((Object) str);
        if (jsonElement == null) {
            return null;
        }
        // Compares rendered text, so {"a":null} gives null, while {"a":"null"} renders with
        // quotes, passes, and returns the text null.
        if (AppUtilsKt2.objectsEqual(jsonElement.toString(), "null")) {
            jsonElement = null;
        }
        if (jsonElement == null) {
            return null;
        }
        // getJsonPrimitive throws for arrays and objects, and that throwable becomes a null result
        // instead of propagating.
        try {
            return JsonElementKt.getJsonPrimitive(jsonElement).getContent();
        } catch (Throwable th) {
            ResultKt.toFailure(th);
            return null;
        }
    }

    public static final String getString(JsonObject jsonObject, String str) {
        return getStringField(jsonObject, str);
    }

    /**
     * A null response, or one with no body, is returned unchanged. Otherwise a copy is built whose
     * body is null.
     */
    public static final Response withoutBody(Response response) {
        if ((response != null ? response.body() : null) != null) {
            Response.Builder newBuilder = response.newBuilder();
            newBuilder.body(null);
            return newBuilder.build();
        }
        return response;
    }

    @Override
    public void apply(Density cancellable3, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        int i2 = this.kind;
        // Kinds 9 and 10 ignore layoutDirection. Kind 11 and the default branch swap routines for
        // right-to-left and pass true as the last argument there. Only placeWithinTotal receives
        // i.
        switch (i2) {
            case 9:
                AlignmentValues.placeFromEdge(iArr, iArr2, false);
                return;
            case 10:
                AlignmentValues.placeWithinTotal(i, iArr, iArr2, false);
                return;
            case 11:
                if (layoutDirection == LayoutDirection.Ltr) {
                    AlignmentValues.placeWithinTotal(i, iArr, iArr2, false);
                    return;
                } else {
                    AlignmentValues.placeFromEdge(iArr, iArr2, true);
                    return;
                }
            // Reached by every kind except 9, 10 and 11, including 12.
            default:
                if (layoutDirection == LayoutDirection.Ltr) {
                    AlignmentValues.placeFromEdge(iArr, iArr2, false);
                    return;
                } else {
                    AlignmentValues.placeWithinTotal(i, iArr, iArr2, true);
                    return;
                }
        }
    }

    @Override
    public String toString() {
        int i = this.kind;
        if (i == 2) {
            return "AdaptStrategy[Hide]";
        }
        // Values outside 2 and 9 to 12 fall back to Object's class-and-hash form.
        if (i != 9) {
            if (i != 10) {
                if (i != 11) {
                    if (i != 12) {
                        return super.toString();
                    }
                    return "Arrangement#Start";
                }
                return "Arrangement#End";
            }
            return "AbsoluteArrangement#Right";
        }
        return "AbsoluteArrangement#Left";
    }
}
