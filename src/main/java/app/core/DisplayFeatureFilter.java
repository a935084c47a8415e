/*
 * Predicate over sidecar display features that is true only for types 1 and 2; the Object overload
 * casts its argument and forwards to it, so the filter can be passed wherever a generic
 * one-argument function is expected.
 */
package app.core;

import androidx.window.sidecar.SidecarDisplayFeature;
import kotlin.jvm.internal.FunctionBase;

public final class DisplayFeatureFilter extends FunctionBase implements UnaryFunction {
    /**
     * Shared instance with arity 1, matching the single feature argument.
     */
    public static final DisplayFeatureFilter INSTANCE = new DisplayFeatureFilter(1);

    public DisplayFeatureFilter(int arity) {
        super(arity);
    }

    // accepts fold (1) and hinge (2) features
    public final Boolean invoke(SidecarDisplayFeature sidecarDisplayFeature) {
        Checks.checkNotNullParameter(sidecarDisplayFeature, "$this$require");
        return Boolean.valueOf(sidecarDisplayFeature.getType() == 1 || sidecarDisplayFeature.getType() == 2);
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((SidecarDisplayFeature) obj);
    }
}
