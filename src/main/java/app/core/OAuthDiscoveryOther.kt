/*
 * Member of OAuthDiscovery (app/core/OAuthDiscovery.kt) that waits for classes no file of the first commit
 * holds. It belongs to OAuthDiscovery (a private val there) and moves back, unchanged, once they exist:
 * - discoveryFlow (read by no member of OAuthDiscovery): ArtifactRestorer, here the connector token authorizer
 *   over TokenRefresher whose ensureAuthorized(connectorId, force) only SuspendContinuation26 (its continuation)
 *   names - not the backup restorer BackupRestoreContinuation names under the same name - and
 *   OAuthDiscoveryDefaults, which nothing else names.
 */
package app.core

    private val OAuthDiscovery.discoveryFlow get() = ArtifactRestorer(TokenRefresher(this), OAuthDiscoveryDefaults)
