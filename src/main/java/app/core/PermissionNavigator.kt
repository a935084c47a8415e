package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * The holder of the context the photo-library offload reads its permission through
 * (requestPhotoPermission: the post-deny poll and the Settings path).
 */
class PermissionNavigator(@JvmField val context: Context) {
    /** True when this app may read the photo library: READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE before. */
    fun hasPhotosPermission(): Boolean {
        val permission =
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
