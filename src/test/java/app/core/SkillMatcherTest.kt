package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The agent's prompt names the installed skills that fit the current task, best match first. */
class SkillMatcherTest {
    private val pdf = SkillDescriptor("pdf", "pdf", "Merge, split and fill PDF files", "/skills/pdf/SKILL.md")
    private val xlsx = SkillDescriptor("xlsx", "xlsx", "Read and write Excel spreadsheets", "/skills/xlsx/SKILL.md")
    private val docx = SkillDescriptor("docx", "docx", "Edit Word documents and merge files", "/skills/docx/SKILL.md")

    @Test
    fun skillsAreRankedByQueryTokensAndNameBonus() {
        val ranked = SkillMatcher.rankSkills("merge two pdf files", listOf(xlsx, docx, pdf, pdf), 2, 0.2)
            .map { it as ScoredSkill }
        // "pdf" shares merge, pdf and files (3 of 4 tokens) and is named in the query; docx shares merge and files.
        assertEquals(listOf("pdf", "docx"), ranked.map { it.skill.id })
        assertEquals(0.75 + 1.0, ranked[0].score, 1e-9)
        assertEquals(0.5, ranked[1].score, 1e-9)
        // Stop words alone match nothing.
        assertTrue(SkillMatcher.rankSkills("use the tool for this task", listOf(pdf), 2, 0.0).isEmpty())
    }
}
