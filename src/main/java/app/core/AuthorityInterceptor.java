/*
 * Sits in front of another SuspendAction2 and gates each call on a capability check. It maps the
 * node type to a key, asks ConnectorUi.evaluateCapability for a decision, and then either returns
 * a failure or forwards the same three arguments to next. The resolver and PolicyContext are fixed
 * at construction, so one interceptor serves one node type.
 */
package app.core;

import java.util.Locale;
import kotlin.NoWhenBranchMatchedException;

/** Checks a node's type against the capability policy before running it.
 *  SHELL, BROWSER and AGENT_RUN map to fixed capability keys; other types use
 *  the trimmed lower-case name. A denied decision returns a failure without
 *  running the node; a manual one is logged and the node runs. */
public final class AuthorityInterceptor implements SuspendAction2 {
    public final String nodeType;
    public final PolicyContext context;
    public final UnaryFunction resolver;
    public final SuspendAction2 next;

    public AuthorityInterceptor(SuspendAction2 next, String str, PolicyContext stratum, UnaryFunction traitsFn) {
        this.next = next;
        this.nodeType = str;
        this.context = stratum;
        this.resolver = traitsFn;
    }

    @Override
    public Object invoke3(ActionParams pacts, NodeContext node, ContinuationBase cedict) {
        String str;
        // The resolver's result for these params becomes the second argument to
        // evaluateCapability.
        String transitionFn = (String) this.resolver.invoke(pacts);
        String str2 = this.nodeType;
        // The upper-cased, trimmed type is used only to pick a fixed key, so matching ignores case
        // and surrounding spaces; " shell " maps to shell_execute.
        String capability = StringExt.trim(str2).toString().toUpperCase(Locale.ROOT);
        Checks.checkNotNullExpressionValue(capability, "toUpperCase(...)");
        // Each case matches on the string's hash, then equals confirms the name; a hash match with
        // any other name falls back to the lower-cased type, as does the default.
        switch (capability.hashCode()) {
            case 78865936:
                if (capability.equals("SHELL")) {
                    str = "shell_execute";
                    break;
                }
                str = StringExt.trim(str2).toString().toLowerCase(Locale.ROOT);
                Checks.checkNotNullExpressionValue(str, "toLowerCase(...)");
                break;
            case 868923144:
                if (capability.equals("BROWSER")) {
                    str = "browser_use";
                    break;
                }
                str = StringExt.trim(str2).toString().toLowerCase(Locale.ROOT);
                Checks.checkNotNullExpressionValue(str, "toLowerCase(...)");
                break;
            case 1086832145:
                if (capability.equals("AGENT_RUN")) {
                    str = "agent_run";
                    break;
                }
                str = StringExt.trim(str2).toString().toLowerCase(Locale.ROOT);
                Checks.checkNotNullExpressionValue(str, "toLowerCase(...)");
                break;
            default:
                // Unlisted types become their trimmed lower-case name; for example " Http_Call "
                // gives http_call.
                str = StringExt.trim(str2).toString().toLowerCase(Locale.ROOT);
                Checks.checkNotNullExpressionValue(str, "toLowerCase(...)");
                break;
        }
        CapabilityResult result = ConnectorUi.evaluateCapability(str, transitionFn, this.context);
        // Ordinal 0 skips logging and goes straight to next; 1 is a denial and 2 a manual
        // decision, and any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = result.decision.ordinal();
        if (ordinal != 0) {
            CapabilityCode code = result.code;
            String str3 = pacts.nodeId;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // A manual decision is only logged with the node id, raw type and code name;
                // execution then falls through to next.
                Logger3 logger3 = Logger3.logger;
                String strName = code.name();
                StringBuilder sb = new StringBuilder("workflow node MANUAL(trace-only) node=").append(str3).append(" type=").append(str2).append(" code=");
                sb.append(strName);
                logger3.info("Authority", sb.toString());
            } else {
                Logger3 logger32 = Logger3.logger;
                String strName2 = code.name();
                StringBuilder sb2 = new StringBuilder("workflow node DENIED node=").append(str3).append(" type=").append(str2).append(" code=");
                sb2.append(strName2);
                logger32.info("Authority", sb2.toString());
                // The wrapped node does not run on this path; the caller gets a Failure3 carrying
                // the evaluator's reason.
                return new Failure3(result.reason);
            }
        }
        return this.next.invoke3(pacts, node, cedict);
    }
}
