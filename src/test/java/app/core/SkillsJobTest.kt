package app.core

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.R
import java.io.File
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The skills job: a skill folder with a SKILL.md under filesDir/aether-global/skills is listed by the skill
 * repository (EventBus over skills.db), a second skill comes in through the first commit's
 * SkillImportAction, a skill is switched off and on, SkillMatcher finds the enabled skill for a
 * matching prompt, SkillExporter zips a skill's files, a pack archive installs a skill with its
 * files, and a SKILL.md without front matter (or an archive without a SKILL.md) is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SkillsJobTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun descriptors(repository: EventBus) = repository.activeSkills().map {
        SkillDescriptor(it.id, it.name, it.description, "/var/aether/skills/${it.id}/SKILL.md")
    }

    private fun zipOf(vararg files: Pair<String, String>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for ((name, text) in files) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    @Suppress("UNCHECKED_CAST")
    private fun match(prompt: String, repository: EventBus) =
        (SkillMatcher.rankSkills(prompt, descriptors(repository), 3, 0.3) as List<ScoredSkill>).map { it.skill.id }

    @Test fun installsListsTogglesMatchesAndExportsSkills() = runBlocking {
        val folder = File(context.filesDir, "aether-global/skills/pdf-tools")
        File(folder, "scripts").mkdirs()
        File(folder, "SKILL.md").writeText("---\nname: PDF Tools\ndescription: Merge and split PDF documents\nversion: 1.2.0\n---\n\nUse pdftk to merge files.\n")
        File(folder, "scripts/merge.py").writeText("print('merge')\n")

        val repository = EventBus(context)
        val first = repository.skills.value.single()
        assertEquals("pdf-tools", first.id)
        assertEquals("PDF Tools", first.name)
        assertEquals(SkillSource.FILE, first.source)
        assertTrue(first.enabled)
        assertEquals("Use pdftk to merge files.\n", first.body)

        // Import by URL through the import dialog's action.
        val md = File(context.cacheDir, "haiku.md")
        md.writeText("---\nname: Haiku Writer\ndescription: Write haiku poems about any subject\n---\nCount the syllables 5-7-5.\n")
        var imported = false
        val error = mutableStateOf<String?>(null)
        val loading = mutableStateOf(true)
        SkillImportAction(repository, { imported = true }, context, mutableStateOf("  ${md.toURI()}  "), error, loading).run()
        assertTrue(imported)
        assertNull(error.value)
        assertFalse(loading.value)
        assertEquals(listOf("haiku-writer", "pdf-tools"), repository.skills.value.map { it.id })
        assertEquals(SkillSource.URL, repository.skills.value.first().source)

        assertEquals("pdf-tools", match("please merge these two pdf files", repository).first())
        assertEquals(listOf("haiku-writer"), match("write a haiku about autumn", repository))

        // Switched off, the skill is no longer offered; the flag is kept in skills.db.
        repository.setEnabled("haiku-writer", false)
        assertTrue(match("write a haiku about autumn", repository).isEmpty())
        val reopened = EventBus(context)
        assertFalse(reopened.skills.value.first { it.id == "haiku-writer" }.enabled)
        reopened.setEnabled("haiku-writer", true)
        assertEquals(listOf("haiku-writer", "pdf-tools"), reopened.activeSkills().map { it.id })

        val zip = SkillExporter(reopened, first, null).invokeSuspend(Unit) as File
        assertEquals("PDF Tools.zip", zip.name)
        ZipFile(zip).use { z -> assertEquals(setOf("SKILL.md", "scripts/merge.py"), z.entries().asSequence().map { it.name }.toSet()) }

        // A pack archive with the skill one directory deep installs the skill with its files.
        val archive = zipOf(
            "csv-helper/SKILL.md" to "---\nname: CSV Helper\ndescription: Clean and convert CSV spreadsheets\n---\nUse pandas.\n",
            "csv-helper/reference/notes.txt" to "delimiter detection\n",
        )
        val csv = reopened.importArchive(archive.inputStream())!!
        assertEquals("csv-helper", csv.id)
        assertEquals(listOf("SKILL.md", "reference${File.separator}notes.txt"), reopened.listSkillFiles("csv-helper"))
        assertEquals("delimiter detection\n", reopened.readSkillFile("csv-helper", "reference/notes.txt"))
        assertEquals("csv-helper", match("convert this csv spreadsheet", reopened).first())
    }

    @Test fun refusesASkillWithoutFrontMatter() = runBlocking {
        val repository = EventBus(context)
        val md = File(context.cacheDir, "notes.md")
        md.writeText("# Just notes\nno front matter here\n")
        var imported = false
        val error = mutableStateOf<String?>(null)
        val loading = mutableStateOf(true)
        SkillImportAction(repository, { imported = true }, context, mutableStateOf(md.toURI().toString()), error, loading).run()
        assertFalse(imported)
        assertEquals(context.getString(R.string.skill_import_error_invalid), error.value)
        assertFalse(loading.value)
        assertNull(repository.importSkill("---\ndescription: no name\n---\nbody", SkillSource.FILE, null))
        // An archive without a SKILL.md at the root or one directory deep is refused.
        assertNull(repository.importArchive(zipOf("a/b/SKILL.md" to "---\nname: Deep\n---\n").inputStream()))
        assertTrue(repository.skills.value.isEmpty())
    }
}
