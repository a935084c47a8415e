/*
 * Mutable per-request record: callback, payload, cancelled flag and retry count.
 */
package app.core;

public final class RequestState {
   public DecodeCallback callback;
   public boolean cancelled;
   public RequestPayload request;
   public int retries;
}
