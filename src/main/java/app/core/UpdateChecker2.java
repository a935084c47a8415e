/*
 * Static helpers for app updates: a shared HTTP client, a scan of release assets for an APK
 * download, a part-wise version comparison, version normalization, and starting the package
 * installer for a downloaded APK. The methods are independent of one another. installApk also
 * clears the stored pending-update record once the installer activity has been started.
 */
package app.core;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Pair;

public final class UpdateChecker2 {
    /**
     * Built once in the static initializer with a 15 s connect timeout, a 60 s read timeout, and
     * the connection pool and dispatcher taken from CacheConfigs.
     */
    public static OkHttpClient httpClient;

    static {
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        config.connectTimeout(15L, unit);
        config.readTimeout(60L, unit);
        config.connectionPool(CacheConfigs.CACHE_TTL);
        config.dispatcher(CacheConfigs.cache);
        httpClient = new OkHttpClient(config);
    }

    /**
     * Returns (download URL, size) for the first asset whose lowercased name ends in .apk and
     * whose browser_download_url is non-empty; size defaults to 0 when absent. A null array, or no
     * match, gives (null, 0). Entries that are not JSON objects are skipped.
     */
    public static final Pair findApkAsset(JSONArray assets) {
        Long noSize = 0L;
        Pair result;
        if (assets == null) {
            result = new Pair(null, noSize);
        } else {
            int length = assets.length();
            for (int index = 0; index < length; index++) {
                JSONObject asset = assets.optJSONObject(index);
                if (asset != null) {
                    String name = asset.optString("name");
                    String lowerName = name.toLowerCase(Locale.ROOT);
                    if (StringUtils2.endsWith(lowerName, ".apk", false)) {
                        String downloadUrl = asset.optString("browser_download_url");
                        if (downloadUrl.length() == 0) {
                            downloadUrl = null;
                        }

                        if (downloadUrl != null) {
                            Long size = asset.optLong("size", 0L);
                            return new Pair(downloadUrl, size);
                        }
                    }
                }
            }
            result = new Pair(null, noSize);
        }

        return result;
    }

    /**
     * Compares part by part and returns the first non-zero result, or 0 when every part matches; a
     * missing part on the shorter side compares as an empty string. Only the sign is meaningful,
     * since the lexical branch can return any magnitude. Example: parts 10 and 9 compare as
     * numbers, so the first version is greater even though the string 10 sorts before 9.
     */
    public static int compareVersions(String version1, String version2) {
        List parts1 = StringUtils.split(version1, new char[]{}, 0, 6);
        List parts2 = StringUtils.split(version2, new char[]{}, 0, 6);
        int maxLength = Math.max(parts1.size(), parts2.size());

        for (int index = 0; index < maxLength; index++) {
            String part1 = (String) CollectionUtils.getOrNull(index, parts1);
            String part2 = "";
            if (part1 == null) {
                part1 = "";
            }

            String found = (String) CollectionUtils.getOrNull(index, parts2);
            if (found != null) {
                part2 = found;
            }

            Integer number1 = StringUtils2.toIntOrNull(part1);
            Integer number2 = StringUtils2.toIntOrNull(part2);
            int comparison;
            // Numeric parts compare by value, anything else lexically.
            if (number1 != null && number2 != null) {
                comparison = AppUtilsKt2.compareInts(number1, number2);
            } else {
                comparison = part1.compareTo(part2);
            }

            if (comparison != 0) {
                return comparison;
            }
        }

        return 0;
    }

    /**
     * Returns true only if the installer activity started and the pending record was cleared. Any
     * exception, whether from FileProvider, startActivity or the preferences, is logged and yields
     * false.
     */
    public static boolean installApk(Context context, File apk) {
        boolean launched = false;

        try {
            // The authority is the package name plus .fileprovider, so a FileProvider with that
            // authority must cover the APK's directory, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(1);
            intent.addFlags(268435456);
            context.startActivity(intent);
            Logger3 logger = Logger3.INSTANCE;
            StringBuilder message = new StringBuilder();
            message.append("installApk launched apk=");
            message.append(apk.getAbsolutePath());
            message.append(" size=");
            message.append(apk.length());
            logger.debug("UpdateChecker", message.toString());
            SharedPreferences prefs = PendingUpdateStore.prefs;
            // PendingUpdateStore.prefs is created from the application context, under the name
            // pending_update, on first use.
            if (prefs == null) {
                if (prefs == null) {
                    PendingUpdateStore.prefs = context.getApplicationContext().getSharedPreferences("pending_update", 0);
                }
                prefs = PendingUpdateStore.prefs;
            }
            prefs.edit().remove("pending").apply();
            logger.debug("PendingUpdateStore", "clearPending");
            launched = true;
        } catch (Exception e) {
            Logger3 logger = Logger3.INSTANCE;
            StringBuilder message = new StringBuilder();
            message.append("installApk failed: ");
            message.append(e.getClass().getSimpleName());
            message.append(": ");
            message.append(e.getMessage());
            logger.error("UpdateChecker", message.toString());
        }

        return launched;
    }

    /**
     * Trims the string and cuts it at the first dash, so 1.4.2-beta becomes 1.4.2; a dash at index
     * 0 is left in place.
     */
    public static String normalizeVersion(String version) {
        String normalized = StringUtils.stripSuffix(StringUtils.stripSuffix(StringUtils.trim(version).toString(), ""), "");
        int dashIndex = StringUtils.indexOfChar(normalized, '-', 0, false, 6);
        if (dashIndex > 0) {
            normalized = normalized.substring(0, dashIndex);
        }

        return normalized;
    }
}
