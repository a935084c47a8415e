package app.core

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.RegistryConfiguration
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Opens the preferences file [name] with every value sealed by a Tink AEAD (AES-256-GCM). The
 * keyset lives in "<name>_keyset" and is wrapped by an Android Keystore master key; where the
 * keystore is unavailable Tink keeps the keyset unwrapped. The preference key is the associated
 * data, so a value copied under another key does not decrypt.
 */
fun openEncryptedPrefs(context: Context, name: String): SharedPreferences {
    AeadConfig.register()
    val handle = AndroidKeysetManager.Builder()
        .withSharedPref(context, "__${name}_keyset__", "${name}_keyset")
        .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
        .withMasterKeyUri("android-keystore://${name}_master_key")
        .build()
        .keysetHandle
    val aead = handle.getPrimitive(RegistryConfiguration.get(), Aead::class.java)
    return EncryptedPrefs(context.getSharedPreferences(name, Context.MODE_PRIVATE), aead)
}

/**
 * Values are stored as Base64 of the AEAD ciphertext of "<type>:<text>", so reads give back the
 * type that was written. A value that fails to decrypt reads as absent.
 */
class EncryptedPrefs(private val backing: SharedPreferences, private val aead: Aead) : SharedPreferences {
    private val listeners = CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    private fun seal(key: String, type: Char, text: String): String =
        Base64.encodeToString(aead.encrypt("$type:$text".toByteArray(Charsets.UTF_8), key.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    private fun open(key: String): Pair<Char, String>? {
        val stored = backing.getString(key, null) ?: return null
        return try {
            val plain = String(aead.decrypt(Base64.decode(stored, Base64.NO_WRAP), key.toByteArray(Charsets.UTF_8)), Charsets.UTF_8)
            plain[0] to plain.substring(2)
        } catch (e: Exception) {
            null
        }
    }

    private fun decode(type: Char, text: String): Any? = when (type) {
        's' -> text
        'b' -> text.toBoolean()
        'i' -> text.toInt()
        'l' -> text.toLong()
        'f' -> text.toFloat()
        'S' -> if (text.isEmpty()) emptySet<String>() else text.split('\u0000').toSet()
        else -> null
    }

    override fun getAll(): Map<String, *> =
        backing.all.keys.mapNotNull { key -> open(key)?.let { (type, text) -> key to decode(type, text) } }.toMap()

    override fun getString(key: String, defValue: String?): String? = open(key)?.takeIf { it.first == 's' }?.second ?: defValue

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? =
        open(key)?.takeIf { it.first == 'S' }?.let { decode(it.first, it.second) as Set<String> } ?: defValues

    override fun getInt(key: String, defValue: Int): Int = open(key)?.takeIf { it.first == 'i' }?.second?.toInt() ?: defValue

    override fun getLong(key: String, defValue: Long): Long = open(key)?.takeIf { it.first == 'l' }?.second?.toLong() ?: defValue

    override fun getFloat(key: String, defValue: Float): Float = open(key)?.takeIf { it.first == 'f' }?.second?.toFloat() ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean = open(key)?.takeIf { it.first == 'b' }?.second?.toBoolean() ?: defValue

    override fun contains(key: String): Boolean = backing.contains(key)

    override fun edit(): SharedPreferences.Editor = Editor(backing.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.remove(listener)
    }

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        private val changed = LinkedHashSet<String>()

        private fun put(key: String, type: Char, text: String): SharedPreferences.Editor {
            editor.putString(key, seal(key, type, text))
            changed.add(key)
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor =
            if (value == null) remove(key) else put(key, 's', value)

        override fun putStringSet(key: String, values: Set<String>?): SharedPreferences.Editor =
            if (values == null) remove(key) else put(key, 'S', values.joinToString("\u0000"))

        override fun putInt(key: String, value: Int): SharedPreferences.Editor = put(key, 'i', value.toString())

        override fun putLong(key: String, value: Long): SharedPreferences.Editor = put(key, 'l', value.toString())

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor = put(key, 'f', value.toString())

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = put(key, 'b', value.toString())

        override fun remove(key: String): SharedPreferences.Editor {
            editor.remove(key)
            changed.add(key)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            changed.addAll(backing.all.keys)
            return this
        }

        override fun commit(): Boolean = editor.commit().also { notifyChanged() }

        override fun apply() {
            editor.apply()
            notifyChanged()
        }

        private fun notifyChanged() {
            for (key in changed) {
                for (listener in listeners) listener.onSharedPreferenceChanged(this@EncryptedPrefs, key)
            }
            changed.clear()
        }
    }
}
