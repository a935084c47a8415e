package app.core;
import com.priviren.app.data.model.ThinkingLevel;

import java.util.List;

/**
 * render, createPlan and createPlanVariant share one argument order. render also takes a
 * ContinuationBase after the ThinkingLevel.
 */
public interface DataSource2 {
    ModelConfig getSource();

    String getLabel();

    int indexOf(ModelConfig tempSource);

    Object render(List messages, String systemPrompt, int limit, Double temp, List toolResults, List messages2, ThinkingLevel conversationId, ContinuationBase continuation);

    ThinkingLevel copyState(ThinkingLevel state);

    int size();

    PlanFlow createPlan(List messages, String systemPrompt, int limit, Double temp, List toolResults, List messages2, ThinkingLevel continuation);

    String getName();

    PlanFlow createPlanVariant(List messages, String systemPrompt, int limit, Double temp, List toolResults, List messages2, ThinkingLevel continuation);
}
