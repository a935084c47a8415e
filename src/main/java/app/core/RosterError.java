package app.core;

/**
 * Why a team roster is refused (TeamRosterKt.validateTeamMembers checks them in this order).
 */
public enum RosterError {
    EMPTY_NAME,
    LEADER_REQUIRED,
    TOO_FEW_MEMBERS,
    TOO_MANY_MEMBERS
}
