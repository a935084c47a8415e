package app.core

import android.content.Context

/**
 * The contacts offload's handler, as ContactsPermissionCheck receives it (its `presenter`): its
 * permission checks (ContactsGrantCheck) read the permission state through [context].
 */
class AssetBitmapLoader(@JvmField val context: Context)
