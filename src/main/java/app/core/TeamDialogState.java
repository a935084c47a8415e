package app.core;

import java.util.Set;

/**
 * UI state of the team dialog: the team's name, its member mode and the ids of its members.
 */
public final class TeamDialogState {
  public final String name;
  public final String memberMode;
  public final Set memberIds;

  /**
   * All three values must be non-null. memberIds is stored as given, without a copy here.
   */
  public TeamDialogState(String name, String memberMode, Set memberIds) {
    AppUtilsKt2.checkParameterNotNull(name, "name");
    AppUtilsKt2.checkParameterNotNull(memberMode, "memberMode");
    AppUtilsKt2.checkParameterNotNull(memberIds, "memberIds");
    this.name = name;
    this.memberMode = memberMode;
    this.memberIds = memberIds;
  }

  /**
   * A new form (the project editor's ProjectForm()): no name, "auto" member mode and no members, the values
   * that the form's saver (ContentMapper's default case) falls back to.
   */
  public TeamDialogState() {
    this("", "auto", java.util.Collections.emptySet());
  }

  /**
   * Returns a copy with any of the given fields replaced; unspecified fields carry over.
   */
  public static TeamDialogState copy$default(TeamDialogState teamDialogState, String name, String memberMode, Set memberIds, int mask) {
    // A set bit keeps the original value and ignores the argument. For example, mask 5 keeps name
    // and memberIds and takes the given memberMode.
    if ((1 & mask) != 0) name = teamDialogState.name;
    if ((2 & mask) != 0) memberMode = teamDialogState.memberMode;
    if ((4 & mask) != 0) memberIds = teamDialogState.memberIds;
    // With mask 0 the source is never read, so this still makes a null source throw.
    teamDialogState.getClass();
    AppUtilsKt2.checkParameterNotNull(name, "name");
    AppUtilsKt2.checkParameterNotNull(memberMode, "memberMode");
    AppUtilsKt2.checkParameterNotNull(memberIds, "memberIds");
    return new TeamDialogState(name, memberMode, memberIds);
  }

  /**
   * memberIds compares as a set, so member order never matters.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof TeamDialogState == false) return false;
    TeamDialogState cd = (TeamDialogState) other;
    if (AppUtilsKt2.objectsEqual(this.name, cd.name) == false) return false;
    if (AppUtilsKt2.objectsEqual(this.memberMode, cd.memberMode) == false) return false;
    if (AppUtilsKt2.objectsEqual(this.memberIds, cd.memberIds) == false) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines name, memberMode and memberIds in that order with multiplier 31.
    int hash = this.name.hashCode() * 31;
    hash = hash + this.memberMode.hashCode();
    hash = hash * 31;
    return hash + this.memberIds.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("TeamDialogState(name=");
    sb.append(this.name);
    sb.append(", memberMode=");
    sb.append(this.memberMode);
    sb.append(", memberIds=");
    sb.append(this.memberIds);
    sb.append(")");
    return sb.toString();
  }
}
