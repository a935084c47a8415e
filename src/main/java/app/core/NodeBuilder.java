/*
 * A builder that produces SpringSpecNode presenters. instantiate creates a node from the navigator
 * and content. build takes the node from the base builder and copies five optional vector
 * functions onto it.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class NodeBuilder extends PresenterBuilder {
    public final NodeNavigator navigator;
    public final ComposableLambdaImpl content;
    /**
     * These five stay null unless set before build, and are copied as they are, null included.
     */
    public UnaryFunction startVector;
    public UnaryFunction endVector;
    public UnaryFunction targetVector;
    public UnaryFunction velocityVector;
    public UnaryFunction valueVector;

    public NodeBuilder(NodeNavigator navigator, String str, ComposableLambdaImpl content) {
        super(navigator, str);
        this.navigator = navigator;
        this.content = content;
    }

    @Override
    public final Presenter build() {
        // The cast needs super.build() to return a SpringSpecNode; any other Presenter fails here.
        SpringSpecNode springSpecNode = (SpringSpecNode) super.build();
        springSpecNode.startVector = this.startVector;
        springSpecNode.endVector = this.endVector;
        springSpecNode.targetVector = this.targetVector;
        springSpecNode.velocityVector = this.velocityVector;
        springSpecNode.valueVector = this.valueVector;
        return springSpecNode;
    }

    @Override
    public final Presenter instantiate() {
        return new SpringSpecNode(this.navigator, this.content);
    }
}
