/*
 * Maps one input to one output, with caseId choosing the mapping: field reads from blocks,
 * providers, attachments and audit entries, summaries of tool-call JSON, capitalizing, hex
 * formatting of a byte, and secret-redacted key=value strings. Each case casts p1 to the type it
 * expects, so a wrong input type throws ClassCastException, and an unlisted caseId throws
 * IllegalArgumentException.
 */
package app.core

import android.util.Log
import java.util.Locale
import org.acra.collector.ConfigurationCollector
import org.json.JSONObject

// Each caseId selects one projection applied to the incoming value.
internal class Projection(val caseId: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? { return when (caseId) {
		0 -> {
			val il = p1 as AssistantBlock
			il.content
		}

		1 -> {
			val gw = p1 as ProviderInstance
			gw.providerType
		}

		2 -> {
			p1 as String
			"?"
		}

		3 -> {
			val input = p1 as JSONObject
			// Prefers a non-blank tool_title inside the JSON string held in input, cut to 100,
			// else name ("tool" if missing); unparsable input also yields name.
			val name = input.optString("name", "tool")
			val args = input.optString("input", "")
			try {
				val parsed = JSONObject(args)
				val title = parsed.optString("tool_title", "")
				if (!StringUtils.isBlank(title)) {
					StringUtils.truncate(100, title)
				} else {
					name
				}
			} catch (e: Exception) {
				name
			}
		}

		4 -> {
			val input = p1 as JSONObject
			// A missing output gives "[Tool result: ]".
			val output = input.optString("output", "")
			"[Tool result: ${StringUtils.truncate(200, output)}]"
		}

		5 -> {
			p1 as String
			"?"
		}

		6 -> {
			val xk = p1 as InputAttachment
			xk.id
		}

		7 -> {
			val q = p1 as PastedText
			q.id
		}

		12 -> {
			val il = p1 as AssistantBlock
			il.kind == "info"
		}

		15 -> {
			var it = p1 as String
			// Only the first character is uppercased, e.g. "abc" gives "Abc"; an empty string
			// stays empty.
			it.replaceFirstChar { c -> c.toString().uppercase(Locale.ROOT) }
		}

		17 -> {
			val il = p1 as AssistantBlock
			il.content
		}

		19 -> {
			val n = p1 as ConfigAuditEntry
			n.id
		}

		21 -> {
			val o = p1 as LookupResult
			// Any lookup other than a BoolValue throws ValidationException; this case acts for its
			// side effect and returns Unit.
			val bool = o as? BoolValue ?: throw ValidationException("type_mismatch: expected ${"bool"}")
			val b = bool.value
			PrivacyPrefs.setPrivacyMode(b)
			Unit
		}

		23 -> {
			val prefix = p1 as ConfigurationCollector.Prefix
			android.util.SparseArray<String>()
		}

		24 -> {
			val entry = p1 as Map.Entry<*, *>
			// The key must be a String or the cast throws; it also goes to redact as the name.
			val key = entry.key as String
			val value = entry.value
			"$key=${SecretRedactor.redact(value, key)}"
		}

		25 -> {
			// A negative byte prints as its unsigned two digits, e.g. -1 gives ff.
			val b = p1 as Byte
			"%02x".format(b)
		}

		26 -> {
			val entry = p1 as Map.Entry<*, *>
			// Any key works here; a null key prints as null and passes an empty name to redact.
			val key = entry.key
			val value = entry.value
			"$key=${SecretRedactor.redact(value, key?.toString().orEmpty())}"
		}

		27 -> {
			val value = p1
			SecretRedactor.redact(value, "")
		}

		else -> throw IllegalArgumentException("Projection: caseId $caseId is in ProjectionOther.kt")
	} }

}
