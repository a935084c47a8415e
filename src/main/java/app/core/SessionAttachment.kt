package app.core

/**
 * The session a web app's HTML file is attached to (pinWebAppShortcut): its [id] is the session id,
 * stored as the shortcut's scope context and source session, under whose `sessions/<id>/attachments`
 * folder the file lies (WebAppFileResolver, path scope "session_attachment").
 */
class SessionAttachment(val id: String)
