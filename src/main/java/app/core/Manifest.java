/*
 * Describes a pack by id, version and workflow list, with value equality over all three fields.
 */
package app.core;

import java.util.List;

import app.core.ComposerGroupSteps;

public final class Manifest {
    public final String packId;
    public final String version;
    /**
     * The listed workflow directories; equality depends on the list's element-wise equals.
     */
    public final List<String> workflows;

    /**
     * All three arguments must be non-null, since equals and hashCode call methods on them
     * directly.
     */
    public Manifest(String packId, String version, List<String> workflows) {
        this.packId = packId;
        this.version = version;
        this.workflows = workflows;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Manifest)) {
            return false;
        }
        Manifest manifest = (Manifest) other;
        return this.packId.equals(manifest.packId) && this.version.equals(manifest.version) && this.workflows.equals(manifest.workflows);
    }

    @Override
    public final int hashCode() {
        // Combines packId and version with multiplier 31, then adds the list hash; equal manifests
        // give equal hashes because each part uses the same fields as equals.
        int iHashCode = ComposerGroupSteps.d(this.packId.hashCode() * 31, 31, this.version);
        return this.workflows.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        return "Manifest(packId=" + this.packId + ", version=" + this.version + ", workflows=" + this.workflows + ")";
    }
}
