package app.core

import android.content.Context

/**
 * The location offload's handler, as LocationPermissionRequest receives it: its permission checks
 * (LocationPermissionCheck) read the permission state through [context].
 */
class LocationOffloader(@JvmField val context: Context)
