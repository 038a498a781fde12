// Compose foundation stand-in for the code's name foundation.BoxPolicies: maybeCachedBoxMeasurePolicy.
package foundation;

public final class BoxPolicies {
    private BoxPolicies() {}

    public static measure.MeasurePolicy measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return new measure.MeasurePolicy(r.p_2.e(alignment, propagateMinConstraints).p);
    }
}
