package app.core

/** Where a ThinkingRule comes from; rules read back from storage are CUSTOM. */
enum class RuleKind {
    CUSTOM,
}

/** When the reasoning text of an answer is sent back to the provider. */
enum class EchoTiming {
    EVERY_TURN,
}

/** A rule's reasoning echo: the message field that carries the reasoning text, and when it is sent. */
data class ReasoningEcho(@JvmField val fieldName: String, @JvmField val timing: EchoTiming)

/**
 * A rule scope naming the models it covers: name is a model id pattern in which * stands for any
 * run of characters, so * alone matches every model. Matching ignores case.
 */
data class NamedModel(@JvmField val name: String) : StringPredicate {
    override fun isValid(str: String): Boolean =
        Regex(name.split('*').joinToString(".*") { Regex.escape(it) }, RegexOption.IGNORE_CASE).matches(str)
}
