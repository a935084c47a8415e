// Names that decompiled Kotlin files of app.core give to generic library types (rows of MAP.tsv,
// checked against their uses). Those files use them without type arguments, as the Java they came
// from did, so each name stands for the library type over Any?.
package app.core

/** The destination form's values (parameter name to value) that RcloneConnectJob hands to ConfigCreateCoroutine. */
typealias RcloneRequest = Map<String, Any?>
