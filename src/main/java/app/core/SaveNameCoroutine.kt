/*
 * Calls notify on the repository with a fixed message.
 */
package app.core

suspend fun NameRepository.saveName() {
    notify("Name saved")
}
