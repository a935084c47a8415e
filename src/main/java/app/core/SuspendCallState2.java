/*
 * Continuation that keeps the saved locals of a suspended AppState2.run call across suspension:
 * request pieces, response, token, context, the last result and a step label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.serialization.json.JsonObject;

public final class SuspendCallState2 extends ContinuationImpl {
            public AppState2 owner;
            public String client;
            public String config;
            public Object contentType;
            public String path;
            public JsonObject body;
            public ConflictTracker response;
            public String token;
            public CallContext context;
            public Object lastResult;
            public int label;
            public final AppState2 clientProvider;

            public SuspendCallState2(AppState2 clientProvider, Continuation completion) {
                super(completion);
                this.clientProvider = clientProvider;
            }

            /**
             * Saves the resumed result, sets the top bit of label as a resume flag and re-enters
             * run with null arguments and this continuation, so run has to take its state from
             * this object's fields.
             */
            @Override public Object invokeSuspend(Object obj) {
                this.lastResult = obj;
                this.label |= Integer.MIN_VALUE;
                return clientProvider.run(null, null, null, null, null, this);
            }
        }
