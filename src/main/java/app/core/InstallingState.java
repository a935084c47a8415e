/*
 * Describes a model that is being installed, with an optional progress value, as a DownloadState
 * with value equality over both fields.
 */
package app.core;

public final class InstallingState implements DownloadState {
	public final String modelId;
	public final Float progress;

	public InstallingState(String modelId, Float progress) {
		this.modelId = modelId;
		this.progress = progress;
	}

	@Override
	public final boolean equals(Object that) {
		if (this == that) return true;
		if (!(that instanceof InstallingState)) return false;
		InstallingState other = (InstallingState) that;
		String otherModelId = other.modelId;
		if (!AppUtilsKt2.objectsEqual(this.modelId, otherModelId)) return false;
		if (!AppUtilsKt2.objectsEqual(this.progress, other.progress)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// modelId is dereferenced directly, so it must not be null; a null progress adds 0, giving
		// a hash of modelId.hashCode() * 31.
		int result = this.modelId.hashCode() * 31;
		Float progress = this.progress;
		result += progress == null ? 0 : progress.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		return "Installing(modelId=" + this.modelId + ", progress=" + this.progress + ")";
	}
}
