// Names that the decompiled Kotlin files of app.chat give to generic library types (rows of MAP.tsv,
// checked against their uses; in app.chat ValueState is written to, so it is the mutable state).
// Those files use them without type arguments, as the Java they came from did, so each name stands
// for the library type over Any?.
package app.chat

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
