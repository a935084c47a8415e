/*
 * Builds shared animation specs once at class load: a SpringSpec with damping ratio 0.8, stiffness
 * 380 and an IntRect(1, 1, 1, 1) visibility threshold, a second spec from ActionParser with the
 * same ratio and stiffness, and three converters wrapping either that spring or a provider built
 * on the same rectangle.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

import androidx.compose.ui.unit.IntRect;

public abstract class SpringSpecs3 {
    public static final SpringSpec springSpec;
    public static final SpringSpec defaultSpec;
    public static final WrappedRequestHandler floatConverter;
    public static final KeyedTransformer offsetConverter;
    public static final WrappedRequestHandler vectorConverter;

    static {
        IntRect rect = new IntRect(1, 1, 1, 1);
        SpringSpec springSpec2 = new SpringSpec(0.8f, 380.0f, rect);
        springSpec = springSpec2;
        SpringSpecProvider provider = new SpringSpecProvider(rect);
        defaultSpec = ActionParser.createSpringSpec(0.8f, 380.0f, null, 4);
        floatConverter = new WrappedRequestHandler(springSpec2);
        offsetConverter = new KeyedTransformer(springSpec2);
        vectorConverter = new WrappedRequestHandler(provider);
    }
}
