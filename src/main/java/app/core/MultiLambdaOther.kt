/*
 * Kinds of MultiLambda (app/core/MultiLambda.kt, one function object for several small bodies behind caseId)
 * that no file constructs, moved unchanged. They belong to MultiLambda.invoke and move back there once what
 * they read exists:
 * - 0: OpItem (no file holds it);
 * - 20: ScopeInfo (no file of app.core holds it).
 * Kinds 8 and 25 are Compose library code and moved unchanged to MultiLambdaLibraryCopies.kt.
 */
package app.core

internal fun MultiLambda.invokeOther(p1: Any?): Any? {
        when (`caseId`) {
          0 -> return (p1 as OpItem).value
          // 8: foundation DefaultPagerState.Saver restore, moved to MultiLambdaLibraryCopies.kt
          20 -> { val s = p1 as ScopeInfo; return "/var/aether/" + s.id }
          // 25: runtime GlobalSnapshot write observer, moved to MultiLambdaLibraryCopies.kt
        }
        return null
}
