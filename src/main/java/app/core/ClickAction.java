/*
 * Runs a one-argument handler on a LegacyBackup and returns Unit. Kind 0 passes the backup itself,
 * and any other kind passes only its taskId string.
 */
package app.core;

import kotlin.Unit;

public final class ClickAction implements Thunk {
  public final int kind;
  public final UnaryFunction handler;
  public final LegacyBackup backup;

  public ClickAction(UnaryFunction handler, LegacyBackup backup, int kind) {
    this.kind = kind;
    this.handler = handler;
    this.backup = backup;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 :
        this.handler.invoke(this.backup);
        return Unit.INSTANCE;
      default :
        String str = this.backup.taskId;
        this.handler.invoke(str);
        return Unit.INSTANCE;
    }
  }
}
