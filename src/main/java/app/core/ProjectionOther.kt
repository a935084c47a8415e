// Kinds of Projection (app/core/Projection.kt, projections R8 merged behind a caseId switch) that no file in the
// build constructs, moved here unchanged with the default branch (kept out of the build, build/excluded.txt). They
// wait for: 8, 9 AssistantResult.secondaryValue/primaryValue; 10 LineInfo; 11 MeasureScope; 13, 14 QueuedPrompt
// (and LearnedSkillSnapshot.name, private); 16 VisionAttempt; 18 TextLayoutResult; 20 ReadOnlyKeyException; 22 TrackedItem;
// 28 and the default OptionEntry. They go back into Projection's when once these compile.
package app.core
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult

import android.util.Log
import java.util.Locale

private class ProjectionOther(val caseId: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? { return when (caseId) {
		8 -> {
			val za = p1 as AssistantResult
			za.secondaryValue()
		}

		9 -> {
			val za = p1 as AssistantResult
			za.primaryValue()
		}

		10 -> {
			// Yields null when payload is not a String, or when nothing is left after stripping
			// the "user:" prefix.
			val input = p1 as LineInfo
			(input.payload as? String)?.let { raw ->
				val value = StringUtils.stripPrefix(raw, "user:")
				value.takeIf { it.isNotEmpty() }
			}
		}

		11 -> {
			p1 as MeasureScope
			Unit
		}

		13 -> {
			val y = p1 as QueuedPrompt
			StringUtils.trim(y.value).toString()
		}

		14 -> {
			val y = p1 as QueuedPrompt
			val displayed = StringUtils.truncate(20, y.value)
			"${y.name}=\"${displayed}...\""
		}

		16 -> {
			val al = p1 as VisionAttempt
			Log.i("VisionGroup", "[Vision] attempt ${al.attempt}/${al.total} via ${al.engine}")
			Unit
		}

		18 -> {
			p1 as TextLayoutResult
			Unit
		}

		20 -> {
			p1 as LookupResult
			// Always throws, so this key can never be written through this projection.
			throw ReadOnlyKeyException("Master switch — toggle via Settings → Permissions only")
		}

		22 -> {
			val qq = p1 as TrackedItem
			qq.id
		}

		28 -> {
			val op = p1 as OptionEntry
			op.label.lowercase(Locale.ROOT)
		}

		else -> {
			// Every caseId not matched above lands here.
			val op = p1 as OptionEntry
			op.category.ordinal
		}
	} }

}
