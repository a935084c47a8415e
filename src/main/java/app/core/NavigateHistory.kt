/*
 * Moves the given history navigator one step backward.
 */
package app.core

suspend fun navigateHistory(
    result: HistoryNavigator
) {
    result.navigate(NavigationDirection.BACKWARD)
}
