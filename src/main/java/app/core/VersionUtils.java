package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.text.Regex;
import kotlin.collections.SetsKt;

public abstract class VersionUtils {
    public static final Regex EMPTY_TEXT = new Regex("");
    public static final Regex EMPTY_LABEL = new Regex("");
    public static final Set PRERELEASE_LEVELS = SetsKt.setOf(new String[]{"", "MEDIUM", "HIGH"});

    public static int compareVersions(String current, String latest) {
        AppUtilsKt2.checkParameterNotNull(latest, "");
        ArrayList first = parseVersionNumbers(current);
        ArrayList second = parseVersionNumbers(latest);
        int max = Math.max(first.size(), second.size());
        for (int i = 0; i < max; i++) {
            Integer r0 = (Integer) CollectionUtils.getOrNull(i, first);
            int intValue = r0 != null ? r0.intValue() : 0;
            Integer r1 = (Integer) CollectionUtils.getOrNull(i, second);
            int intValue2 = intValue - (r1 != null ? r1.intValue() : 0);
            if (intValue2 != 0) {
                return intValue2 < 0 ? -1 : 1;
            }
        }
        return 0;
    }

    public static final ArrayList parseVersionNumbers(String str) {
        String withoutSuffix = StringUtils.substringBefore('-', str, str);
        Iterable parts = StringUtils.split(StringUtils.substringBefore('+', withoutSuffix, withoutSuffix), new char[]{}, 0, 6);
        ArrayList numbers = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            Integer number = StringUtils2.toIntOrNull(part);
            if (number != null) {
                numbers.add(number);
            }
        }
        return numbers;
    }

    public static boolean isSafeRelativePath(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "path");
        if (StringUtils.isBlank(str) || StringUtils2.startsWith(str, "/", false) || StringUtils2.startsWith(str, "\\", false) || StringUtils2.startsWith(str, "~", false)) {
            return false;
        }
        Pattern compile = Pattern.compile("");
        AppUtilsKt2.requireNonNullNamed(compile, "compile(...)");
        if (compile.matcher(str).find() || StringUtils.contains(str, '\u0000')) {
            return false;
        }
        List m1 = StringUtils.split(StringUtils2.replace(str, '\\', '/'), new char[]{}, 0, 6);
        if (m1.isEmpty()) {
            return true;
        }
        Iterator it = m1.iterator();
        while (it.hasNext()) {
            if (AppUtilsKt2.objectsEqual((String) it.next(), "..")) {
                return false;
            }
        }
        return true;
    }

    public static final List readStringList(String str, JSONObject jSONObject) {
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (optJSONArray == null) {
            return EmptyList.INSTANCE;
        }
        IntRange rangeUntil = RangeUtils.rangeUntil(0, optJSONArray.length());
        ArrayList arrayList = new ArrayList();
        Iterator it = rangeUntil.iterator();
        while (((IntProgressionIterator) it).hasNext()) {
            String optString = optJSONArray.optString(((IntProgressionIterator) it).nextInt());
            AppUtilsKt2.checkNotNullValue(optString);
            if (StringUtils.isBlank(optString)) {
                optString = null;
            }
            if (optString != null) {
                arrayList.add(optString);
            }
        }
        return arrayList;
    }
}
