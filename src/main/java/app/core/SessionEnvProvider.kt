package app.core

/**
 * Supplies the variables a sandbox provider adds to shells (ExecutionCoordinator.envProvider):
 * ExecutionCoordinator re-applies them to a session's shell when they change, and the terminal
 * starts with them.
 */
fun interface SessionEnvProvider {
    fun envVars(): Map<String, String>
}
