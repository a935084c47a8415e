/*
 * Describes a model-backed source with a config, label, name, size and index lookup. Generation is
 * offered as a suspending render call and as two Flow-returning plan builders, all taking the same
 * messages, prompt, limit, temperature and tool inputs.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface DataSource2 {
    ModelConfig getSource();

    String getLabel();

    int indexOf(ModelConfig tempSource);

    Object render(List messages, String systemPrompt, int limit, Double temp, List toolResults, List messages2, ThinkingLevel conversationId, Continuation continuation);

    ThinkingLevel copyState(ThinkingLevel state);

    int size();

    Flow createPlan(List messages, String systemPrompt, int limit, Double temp, List toolResults, List messages2, ThinkingLevel continuation);

    String getName();

    Flow createPlanVariant(List messages, String systemPrompt, int limit, Double temp, List toolResults, List messages2, ThinkingLevel continuation);
}
