package app.core

/**
 * One piece of media a model returned (a generated image, or Gemini inlineData): its kind, mime
 * type and decoded bytes. ChatResult.media holds these.
 */
class GeneratedMedia(@JvmField val kind: MediaKind, @JvmField val mimeType: String, @JvmField val bytes: ByteArray) {
    override fun toString(): String = "GeneratedMedia(kind=$kind, mimeType=$mimeType, bytes=${bytes.size})"
}
