package app.core

import com.priviren.app.AetherApp

/**
 * The app's workflow repository, as WorkflowRunObserver.getComponent (and app.chat's
 * WorkflowRunViewModel) ask the app for it once it is initialized; the repository keeps no state
 * of its own besides the app whose container holds the database.
 */
fun AetherApp.repository(): WorkflowRepository = WorkflowRepository(this)
