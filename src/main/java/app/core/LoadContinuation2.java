/*
 * Carries JsonConstants.load across suspension. The L$ and J$ fields keep the object and long
 * values that load needs after resuming, label tracks its step, and invokeSuspend re-enters load
 * with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlinx.serialization.json.JsonObject;

public final class LoadContinuation2 extends ContinuationImpl {
  public int label;
  public JsonConstants L$0;
  public File L$1;
  public List L$2;
  public Object L$3;
  public Object L$4;
  public Object L$5;
  public Object L$6;
  public Object L$7;
  public Object L$8;
  public Object L$9;
  public Object L$10;
  public Object L$11;
  public Object L$12;
  public Object L$13;
  public Object L$14;
  public JsonObject L$15;
  public String L$16;
  public long J$0;
  public long J$1;
  public Object result;
  public final JsonConstants source;

  public LoadContinuation2(JsonConstants jsonConstants, Continuation continuation) {
    super(continuation);
    this.source = jsonConstants;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of label marks this call as a resume rather than a fresh call.
    this.label |= 0x80000000;
    return this.source.load(null, null, null, this);
  }
}
