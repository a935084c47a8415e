package app.core

/**
 * Reads the files a check looks at, by path: whether one exists, its length, its text and its first
 * bytes (enough for the image magic numbers). Assertion checks (AssertionEvaluator) and the team task
 * watchdog read deliverables through it; TeamUtils.ONE_POLICY reads the device's files.
 */
interface SourceReader {
    fun fileExists(path: String): Boolean

    fun fileLength(path: String): Long

    fun readFileText(path: String): String?

    fun readFileHeader(path: String): ByteArray?
}
