/*
 * Feature registered under the navigator name navigation whose destination and graph factories
 * each return a new NavigationGraph bound to this feature.
 */
package app.core;

@NavigatorName("navigation")
public final class NavigationFeature extends FeatureBase {
    @Override
    public final FeatureDestination createDestination() {
        return new NavigationGraph(this);
    }

    @Override
    public final FeatureGraph createGraph() {
        return new NavigationGraph(this);
    }

    public NavigationFeature(FeatureRegistry registry) {
        super(registry);
    }
}
