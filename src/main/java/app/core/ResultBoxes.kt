@file:JvmName("ResultBoxes")

package app.core

/**
 * kotlin.Result boxing, which Java cannot call (Result.box-impl): a suspend body that returns a Result
 * hands back the raw value (a success value or a Result.Failure) boxed, as Kotlin does at that point.
 */
fun box(raw: Any?): Any = Result.success(raw)
