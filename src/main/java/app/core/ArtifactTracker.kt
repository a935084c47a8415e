package app.core

/**
 * The team coordinator's artifact tracker (TeamService's nullable artifactTracker), named by the sources without a
 * definition. Its one use, diff(roomId, snapshot, taskId) on ArtifactSnapshot/ArtifactDiff (TeamService.collectArtifactDiff),
 * waits in TeamServiceOther.kt with those classes; no file in the build calls a member.
 */
interface ArtifactTracker
