package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ask_user_question arguments an agent sends are read into the questions the dialog shows. */
class QuestionParserTest {
    @Test
    fun askUserArgumentsBecomeQuestionsWithOptions() {
        // The questions array may itself arrive as a JSON-encoded string.
        val args = """{"questions": "[{\"question\": \"Which database?\", \"header\": \"DB\", \"multiple\": \"TRUE\",
            \"options\": [\"Postgres\", {\"label\": \"SQLite\", \"description\": \"file based\"}, \"  \", {\"description\": \"no label\"}]},
            {\"prompt\": {\"text\": \"Deploy now?\"}, \"allow_custom\": false}, {\"header\": \"no text\"}, \"Anything else?\"]"}"""
        val questions = QuestionParser.parseQuestions(args).map { it as QuestionPrompt }
        assertEquals(listOf("Which database?", "Deploy now?", "Anything else?"), questions.map { it.question })

        val db = questions[0]
        assertEquals("DB", db.header)
        assertTrue(db.multiple)
        assertTrue(db.custom)
        assertEquals(listOf(QuestionOption("Postgres", ""), QuestionOption("SQLite", "file based")), db.options)

        val deploy = questions[1]
        assertEquals("", deploy.header)
        assertFalse(deploy.multiple)
        assertFalse(deploy.custom)
        assertTrue(deploy.options.isEmpty())

        // A plain string question has no header or options and allows a custom answer.
        assertEquals(QuestionPrompt("Anything else?", "", emptyList<Any>(), false, true), questions[2])
        assertTrue(QuestionParser.parseQuestions("   ").isEmpty())
    }
}
