package app.core

/**
 * Sets one of the store's default groups to the picked group id (ModelGroupsSectionLambda's pickers, kinds 4 to 8 in
 * their order: the default primary, default sub, voice input, voice output and vision groups). Kind 10's caller
 * (MediaIconsOther.java) is out and no other kind is built.
 */
class ConfigSetter(@JvmField val store: SettingsStore, @JvmField val kind: Int) : UnaryFunction {
    override fun invoke(obj: Any?): Any? {
        val id = obj as String?
        when (kind) {
            4 -> store.setDefaultPrimaryGroupId(id)
            5 -> store.setDefaultGroupId("defaultSubGroupId", id) { it.defaultSubGroupId = id }
            6 -> store.setDefaultGroupId("voiceInputGroupId", id) { it.voiceInputGroupId = id }
            7 -> store.setDefaultGroupId("voiceOutputGroupId", id) { it.voiceOutputGroupId = id }
            8 -> store.setDefaultGroupId("visionGroupId", id) { it.visionGroupId = id }
            else -> throw IllegalStateException("ConfigSetter kind $kind")
        }
        return Unit
    }
}
