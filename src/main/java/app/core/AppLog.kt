/*
 * Makes the logging calls usable as plain static methods from Java through @JvmStatic, and passes
 * each tag and nullable message unchanged under a short name (d, i, w, e), a long name (debug,
 * info, warn, error) or log.
 */
package app.core

/** Another name of the app's logger: every call goes to [Logger3]. */
object AppLog {
    /**
     * Both instance and logger hold the object itself, so Java code reaches the same methods
     * through either field.
     */
    @JvmField
    val instance: AppLog = this

    @JvmField
    val logger: AppLog = this

    @JvmStatic
    fun d(tag: String, msg: String?) = Logger3.d(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String?) = Logger3.debug(tag, msg)

    @JvmStatic
    fun log(tag: String, msg: String?) = Logger3.log(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String?) = Logger3.i(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String?) = Logger3.info(tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String?) = Logger3.w(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String?) = Logger3.warn(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) = Logger3.e(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) = Logger3.error(tag, msg)
}
