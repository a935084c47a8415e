/*
 * Holds one shared set that groups five ClaimStatus values under the name INVALID_STATES.
 */
package app.core;

import java.util.Set;

public abstract class StatusSets {
    public static final Set INVALID_STATES = SetUtils.setOf(new ClaimStatus[]{ClaimStatus.REJECTED, ClaimStatus.STALE, ClaimStatus.CONTRADICTED, ClaimStatus.OBSERVED, ClaimStatus.UNVERIFIED});
}
