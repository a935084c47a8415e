package app.core

/**
 * A parsed `aether://` / `minis://` link (see [parseAppRoute]); [None] when the link names nothing.
 * Subclasses in Java: OpenSession, OpenHtmlPreview (a node of a session), CreateEnvironmentVariable.
 */
abstract class AppRoute

object None : AppRoute()

object CameraChat : AppRoute()

object NewChat : AppRoute()

object VoiceChat : AppRoute()

object Share : AppRoute()

object AlarmView : AppRoute()

object Permissions : AppRoute()

data class OpenTerminal(val initCommand: String?) : AppRoute()

/** A settings page, by its nav route. */
data class SettingsRoot(val route: String) : AppRoute()
