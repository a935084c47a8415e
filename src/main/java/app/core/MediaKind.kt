package app.core

/** What a piece of generated media is: the mime family of the bytes a provider returned. */
enum class MediaKind { IMAGE, AUDIO, VIDEO }
