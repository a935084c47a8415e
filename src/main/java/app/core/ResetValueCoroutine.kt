package app.core

/** Calls dismiss on owner with 0f as the target value. */
suspend fun resetValue(owner: DismissCallback) {
    owner.dismiss(0f)
}
