package app.core

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's logger. Each line goes to logcat under the tag "Aether.<tag>" (the logcat mirror in
 * FunctionDispatch skips those, so they are not copied twice). While file logging is enabled the
 * line is also appended to logs/aether-<day>.log under the app's files directory, the folder the
 * log screen lists (LogFileFilter, CrashLogStatsCollector) and StateActionRunner clears.
 */
object Logger3 {
    @JvmField
    val instance: Logger3 = this

    @JvmField
    val logger: Logger3 = this

    /** Guards logDir, logWriter and logFilePath; the log reset holds it while deleting files. */
    @JvmField
    val LOCK = Any()

    @JvmField
    @Volatile
    var enabled: Boolean = false

    @JvmField
    @Volatile
    var logDir: File? = null

    @JvmField
    var logWriter: PrintWriter? = null

    @JvmField
    var logFilePath: String = ""

    /** Day stamp of the log file name: one file a day. */
    @JvmField
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /** Turns file logging on or off; the files go to logs/ under the app's files directory. */
    @JvmStatic
    fun setEnabled(context: Context, value: Boolean) {
        synchronized(LOCK) {
            logDir = File(context.applicationContext.filesDir, "logs")
            enabled = value
            if (!value) {
                logWriter?.close()
                logWriter = null
                logFilePath = ""
            }
        }
    }

    /**
     * The writer of the log file for [stamp] (aether-<stamp>.log). The open writer is kept while
     * the day stays the same; a new day closes it and opens the next file in append mode.
     */
    @JvmStatic
    fun openWriter(stamp: String): PrintWriter {
        synchronized(LOCK) {
            val dir = logDir ?: throw IllegalStateException("log directory not set")
            val file = File(dir, "aether-$stamp.log")
            val current = logWriter
            if (current != null && logFilePath == file.path) return current
            current?.close()
            dir.mkdirs()
            val writer = PrintWriter(OutputStreamWriter(FileOutputStream(file, true), Charsets.UTF_8))
            logWriter = writer
            logFilePath = file.path
            return writer
        }
    }

    /** The .log files in the log folder whose names start with [prefix]. */
    @JvmStatic
    fun logFiles(prefix: String): List<LogFileMeta> {
        val files = logDir?.listFiles() ?: return emptyList()
        return files.filter { it.isFile && it.name.startsWith(prefix) && it.name.endsWith(".log") }
            .map { LogFileMeta(it.length(), it.lastModified(), it.name) }
    }

    private fun write(level: Int, letter: String, tag: String, msg: String?) {
        val text = msg ?: "null"
        try {
            Log.println(level, "Aether.$tag", text)
        } catch (ignored: Throwable) {
        }
        if (!enabled) return
        try {
            val now = Date()
            synchronized(LOCK) {
                val writer = openWriter(formatter.format(now))
                writer.println(timeFormat.format(now) + " " + letter + "/" + tag + ": " + text)
                writer.flush()
            }
        } catch (ignored: Exception) {
            // a failed write never breaks the caller
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String?) = write(Log.DEBUG, "D", tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String?) = write(Log.DEBUG, "D", tag, msg)

    @JvmStatic
    fun log(tag: String, msg: String?) = write(Log.DEBUG, "D", tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String?) = write(Log.INFO, "I", tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String?) = write(Log.INFO, "I", tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String?) = write(Log.WARN, "W", tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String?) = write(Log.WARN, "W", tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) = write(Log.ERROR, "E", tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) = write(Log.ERROR, "E", tag, msg)
}
