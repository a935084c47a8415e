/*
 * Thunk that tears down an ActiveCall and its ResponseHandle, releasing the call first and then
 * closing the response. Every kind runs the same two steps. Each step has its own try, so a failed
 * release still lets close run, and exceptions from either are swallowed, so invoke always returns
 * Unit.
 */
package app.core;
import kotlin.Unit;

public final class ResourceCloser implements Thunk {
    public final int kind;
    public final ActiveCall call;
    public final ResponseHandle response;

    public ResourceCloser(ActiveCall call, ResponseHandle response, int kind) {
        this.kind = kind;
        this.call = call;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                try {
                    this.call.release();
                } catch (Exception unused) {
                }
                try {
                    this.response.close();
                } catch (Exception unused2) {
                }
                return Unit.INSTANCE;
            }
            default: {
                try {
                    this.call.release();
                } catch (Exception unused3) {
                }
                try {
                    this.response.close();
                } catch (Exception unused4) {
                }
                return Unit.INSTANCE;
            }
        }
    }
}
