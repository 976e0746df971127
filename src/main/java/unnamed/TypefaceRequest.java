/*
 * Bundles the four inputs of a typeface lookup. The family is an untyped Object and style and
 * synthesis are raw ints, so the resolver decides what they mean.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** A typeface request: family, weight, style and synthesis. */
public final class TypefaceRequest {
    public final Object fontFamily;
    public final FontWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;

    public TypefaceRequest(Object family, FontWeight weight, int style, int synthesis) {
        this.fontFamily = family;
        this.fontWeight = weight;
        this.fontStyle = style;
        this.fontSynthesis = synthesis;
    }
}
