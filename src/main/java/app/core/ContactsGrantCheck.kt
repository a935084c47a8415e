package app.core

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Reports whether the contacts permission ContactsPermissionCheck asks for is granted: READ_CONTACTS,
 * and WRITE_CONTACTS too when [writing] (its "CONTACTS_RW" request). Kind 0 is the post-deny poll's
 * check, kind 1 the Settings path's; both run the same check.
 */
class ContactsGrantCheck(
    @JvmField val presenter: AssetBitmapLoader,
    @JvmField val writing: Boolean,
    @JvmField val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val context = presenter.context
        val read = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        if (!writing) return read
        return read && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }
}
