/*
 * Static helpers for requests, access tags, views and hosts. One sets an OkHttp User-Agent header
 * with a fallback, and another turns an owner path into normalized tags in a size-bounded map. A
 * third finds a view's parent, including one stored in a view tag. The last strips a URL down to
 * its bare host and formats it with a HostFormat.
 */
package app.core;

import kotlin.collections.SetsKt;

import androidx.compose.ui.graphics.vector.ImageVector;
import okhttp3.Request;

import android.view.View;
import android.view.ViewParent;

import com.priviren.app.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.EmptyList;

public abstract class UrlUtils {
    public static ImageVector fallbackStore;
    public static ImageVector primaryStore;

    /**
     * A non-blank trimmed userAgent wins. A null or blank one falls back, and when the fallback is
     * also null no header is set at all. header replaces any existing User-Agent value.
     */
    public static final void setUserAgent(Request.Builder viewModel, String userAgent, String fallback) {
        AppUtilsKt2.checkParameterNotNull(viewModel, "<this>");
        String trimmed = null;
        if (userAgent != null) {
            trimmed = StringUtils.trimText(userAgent).toString();
        }
        if (trimmed == null || trimmed.length() == 0) {
            if (fallback != null) {
                viewModel.header("User-Agent", fallback);
            }
        } else {
            viewModel.header("User-Agent", trimmed);
        }
    }

    public static void applyUserAgent(Request.Builder viewModel, String userAgent) {
        // The fallback comes from the lazily computed SerializerHolder.serializerLazy value,
        // evaluated on first use.
        setUserAgent(viewModel, userAgent, (String) SerializerHolder.serializerLazy.getValue());
    }

    /**
     * A null or blank owner adds nothing to the map. Otherwise the trimmed owner itself is always
     * a candidate tag. A team path adds "team:" and "/var/aether/team/" forms when
     * normalizeTeamPath returns a name, and a workspace path adds a "private:" form when its cut
     * name is non-empty.
     */
    public static final void collectOwnerTags(String owner, LinkedHashMap map) {
        String trimmed = null;
        if (owner != null) {
            trimmed = StringUtils.trimText(owner).toString();
        }
        if (trimmed == null) {
            trimmed = "";
        }
        Iterable tags;
        if (trimmed.length() == 0) {
            tags = EmptyList.INSTANCE;
        } else {
            // mutableSetOf gives an insertion-ordered set, so the owner comes first and duplicate
            // tags collapse.
            Collection cArr = SetsKt.mutableSetOf(new String[]{trimmed});
            if (SettingsWidgets.isTeamPath(trimmed)) {
                String teamName = SettingsWidgets.normalizeTeamPath(trimmed);
                if (teamName != null) {
                    StringBuilder sb = new StringBuilder("team:");
                    sb.append(teamName);
                    cArr.add(sb.toString());
                    StringBuilder sb2 = new StringBuilder("/var/aether/team/");
                    sb2.append(teamName);
                    cArr.add(sb2.toString());
                }
            } else if (StringUtils2.hasPrefix(trimmed, "/var/aether/workspace/", false)) {
                String privateName = StringUtils.stripPrefix(trimmed, "/var/aether/workspace/");
                char delim = '/';
                String name = StringUtils.beforeChar(privateName, delim);

                boolean hasName = name.length() > 0;
                if (hasName) {
                    StringBuilder sb3 = new StringBuilder("private:");
                    sb3.append(name);
                    cArr.add(sb3.toString());
                }
            }
            // The tags are iterated from a snapshot, not from the live set.
            tags = CollectionUtils.snapshot(cArr);
        }
        // At most 10 distinct keys are collected into the map
        Iterator it = ((Iterable) tags).iterator();
        while (it.hasNext()) {
            String tag = (String) it.next();
            String key = AetherUtils.normalizeSource(tag);
            // The limit counts entries already in the map, so a map that already holds 10 entries
            // gains nothing. Tags whose normalized key is empty are skipped. putIfAbsent keeps the
            // first entry for a duplicate key.
            if (key.length() > 0 && map.size() < 10) {
                map.putIfAbsent(key, new AllowedRead(tag, key));
            }
        }
    }

    /**
     * Returns the real parent if one exists, otherwise a ViewParent stored under the
     * view_tree_disjoint_parent tag, and null if there is neither.
     */
    public static final ViewParent findViewTreeParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    public static String extractHost(String url, HostFormat format) {
        AppUtilsKt2.checkParameterNotNull(url, "url");
        int indexOfScheme = StringUtils.indexOfText(url, "://", 0, false, 6);
        if (indexOfScheme >= 0) {
            url = url.substring(indexOfScheme + 3);
            AppUtilsKt2.requireNonNullNamed(url, "substring(...)");
        }
        int len = url.length();
        int indexOfPathStart = -1;
        for (int i = 0; i < len; i++) {
            char c = url.charAt(i);
            // The host ends at the first '/', '?' or '#', whichever comes first.
            if (c == '/' || c == '?' || c == '#') {
                indexOfPathStart = i;
                break;
            }
        }
        if (indexOfPathStart >= 0) {
            url = url.substring(0, indexOfPathStart);
            AppUtilsKt2.requireNonNullNamed(url, "substring(...)");
        }

        int indexOfAt = StringUtils.indexOfChar(url, '@', 0, false, 6);
        if (indexOfAt >= 0) {
            url = url.substring(indexOfAt + 1);
            AppUtilsKt2.requireNonNullNamed(url, "substring(...)");
        }

        int indexOfColon = StringUtils.indexOfChar(url, ':', 0, false, 6);
        if (indexOfColon >= 0) {
            url = url.substring(0, indexOfColon);
            AppUtilsKt2.requireNonNullNamed(url, "substring(...)");
        }

        boolean startsWithWww = StringUtils2.hasPrefix(url, "www.", false);
        if (startsWithWww) {
            url = url.substring(4);
            AppUtilsKt2.requireNonNullNamed(url, "substring(...)");
        }

        String result;
        if (url.length() == 0) {
            result = format.fallback;
        } else {
            Object[] formatArgs = {url};
            result = String.format(format.pattern, Arrays.copyOf(formatArgs, 1));
        }
        return result;
    }
}
