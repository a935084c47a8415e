/*
 * Agent event that carries one Observation. Equality, hash and string form all come from that
 * observation, so two events for equal observations are equal.
 */
package app.core;

public final class ObservationAddedEvent implements AgentEvent {
    public final Observation observation;

    public ObservationAddedEvent(Observation observation) {
        this.observation = observation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObservationAddedEvent)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.observation, ((ObservationAddedEvent) obj).observation);
    }

    public final int hashCode() {
        return this.observation.hashCode();
    }

    public final String toString() {
        return "ObservationAdded(observation=" + this.observation + ")";
    }
}
