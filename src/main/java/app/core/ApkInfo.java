package app.core;

import android.graphics.drawable.Drawable;

/**
 * What the file preview shows of an APK file, read from its package archive. Each part is null when
 * it could not be read.
 */
public final class ApkInfo {
    public final String label;
    public final String packageName;
    public final String versionName;
    public final Long versionCode;
    public final Integer minSdk;
    public final Integer targetSdk;
    public final Drawable icon;

    public ApkInfo(String label, String packageName, String versionName, Long versionCode, Integer minSdk, Integer targetSdk, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.minSdk = minSdk;
        this.targetSdk = targetSdk;
        this.icon = icon;
    }
}
