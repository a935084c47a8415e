package app.core

import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs CoreUtils serves: plan verification conditions, the pre-run strategy hint, and installing a speech model archive. */
class CoreUtilsJobsTest {
    @Test
    fun planConditionsAreParsed() {
        assertEquals(FileExistsCriterion("out/report.md", true),
            CoreUtils.parseCondition(JSONObject("""{"type":" File_Exists ","path":"out/report.md"}""")))
        // "kind" stands in when "type" is missing; a whitespace needle is accepted, "required" is read.
        assertEquals(FileContainsCriterion("a.txt", " ", false),
            CoreUtils.parseCondition(JSONObject("""{"kind":"filecontains","path":"a.txt","text":" ","required":false}""")))
        assertEquals(StateEqualsCriterion("mode", "dark", true),
            CoreUtils.parseCondition(JSONObject("""{"type":"state_equals","key":"mode","value":"dark"}""")))
        // A blank expected value, a missing path or an unknown type give no condition.
        assertNull(CoreUtils.parseCondition(JSONObject("""{"type":"state_equals","key":"mode","expected":"  "}""")))
        assertNull(CoreUtils.parseCondition(JSONObject("""{"type":"file_exists"}""")))
        assertNull(CoreUtils.parseCondition(JSONObject("""{"type":"teleport","path":"x"}""")))
    }

    @Test
    fun preRunAssessmentGivesStrategyHint() {
        val skills = arrayListOf<Any>(SkillDescriptor("s1", "report summary", "Summarise a report", "/var/aether/skills/s1/SKILL.md"))
        // A retrievable matching skill with no competence yet: retrieve it.
        val retrieve = CoreUtils.buildAssessment(" Task-7 ", null, "summarise the quarterly report", CompetenceSourceSet(ArrayList<Any>(), 14), skills)
        assertNotNull(retrieve)
        assertEquals(StrategyHint.RETRIEVE_CAPABILITY, retrieve!!.strategyHint)
        assertEquals("mca:pre_run:task-7", retrieve.assessment.assessmentId)
        assertTrue(retrieve.planningFragment!!.startsWith("<metacognitive-context>\nAdvisory cognitive strategy: RETRIEVE_CAPABILITY"))

        // Nothing matches and nothing is elevated: go direct, with no prompt fragment.
        val direct = CoreUtils.buildAssessment("t", null, "water the plants", CompetenceSourceSet(ArrayList<Any>(), 14), skills)
        assertEquals(StrategyHint.DIRECT, direct!!.strategyHint)
        assertNull(direct.planningFragment)

        assertNull(CoreUtils.buildAssessment("t", null, "  ", CompetenceSourceSet(ArrayList<Any>(), 14), skills))

        // A learned skill for the matched capability becomes the chosen competence.
        val learned = arrayListOf<Any>(LearnedSkillSnapshot("s1", 2, "Report Summary", "task-3", "pass", arrayListOf("doc:q3"), arrayListOf("file:out.md")))
        val chosen = CoreUtils.buildAssessment("t", "task-9", "summarise the quarterly report", CompetenceSourceSet(learned, 14), skills)
        assertEquals("cap:report summary", chosen!!.assessment.capabilityId)
        assertEquals(CompetenceLevel.UNKNOWN, chosen.assessment.competenceLevel)
        assertEquals(StrategyHint.RETRIEVE_CAPABILITY, chosen.strategyHint)
    }

    @Test
    fun modelArchiveIsExtractedInsideModelDir() {
        val root = Files.createTempDirectory("asr").toFile()
        val model = LocalSpeechModel("small-en", "Small English", "English", "en-US", "vosk-small-en.zip", "https://example.invalid/m.zip", 1L)
        val archive = File(root, "m.zip")
        ZipOutputStream(archive.outputStream()).use { zip ->
            for ((name, text) in listOf("vosk-small-en/conf/mfcc.conf" to "--use-energy=false", "vosk-small-en/am/final.mdl" to "model", "../escape.txt" to "x")) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        val modelDir = File(root, "models/small-en")
        runBlocking { CoreUtils.extractModelArchive(archive, model, modelDir) }
        assertEquals("--use-energy=false", File(modelDir, "conf/mfcc.conf").readText())
        assertEquals("model", File(modelDir, "am/final.mdl").readText())
        // The entry pointing outside the model directory is skipped, and the archive is removed.
        assertFalse(File(root, "models/escape.txt").exists())
        assertFalse(archive.exists())
        root.deleteRecursively()
    }
}
