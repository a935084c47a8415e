package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The capability tagging of team tasks and bots (CapabilityList, the TaskTagger of the team
 * code): a task text is diagnosed clause by clause, a negated keyword lands among the excluded
 * hits, tags are normalised as bots store them, and the gap report prints what a team lacks.
 */
@RunWith(RobolectricTestRunner::class)
class CapabilityTaggingTest {
    @Test fun negatedClauseIsExcludedAndGapReportNamesTheMissingTag() {
        val diagnosis = CapabilityList.classify("做一个前端页面，不需要后端接口")
        assertEquals(listOf("前端"), diagnosis.required)
        assertEquals(listOf("前端", "前端"), diagnosis.hits.map { (it as CapabilityHit).tag })
        assertEquals(listOf("前端", "页面"), diagnosis.hits.map { (it as CapabilityHit).word })
        assertEquals(listOf("后端", "接口"), diagnosis.excluded.map { (it as CapabilityHit).word })

        val report = TeamCapabilityGapReport(diagnosis, listOf("设计"), listOf("前端"))
        assertEquals(
            "required=前端 teamTags=设计 missing=前端 hits=前端->#前端|页面->#前端 excluded=后端->#后端|接口->#后端",
            report.describe(),
        )
    }

    @Test fun tagsAreNormalisedCategoriesFirstAndCappedAtFive() {
        val tags = CapabilityList.normalizeTags(listOf(" vue ", "后端", "前端", "vue", "", "a", "b", "c"))
        assertEquals(listOf("后端", "前端", "vue", "a", "b"), tags)
        assertEquals("[\"后端\",\"前端\",\"vue\",\"a\",\"b\"]", CapabilityList.tagsToJson(tags))
        assertEquals(tags, CapabilityList.parseTags(CapabilityList.tagsToJson(tags)))
        assertNull(CapabilityList.tagsToJson(listOf("  ")))
        assertEquals("#后端 #vue", CapabilityList.describeTags(listOf("后端", "vue")))
        assertEquals("未标注能力", CapabilityList.describeTags(emptyList<String>()))
    }
}
