/*
 * Wraps one text layout result in a final field so it travels as one object.
 */
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;

/** The text layout of a text field (compose-foundation's TextLayoutResultProxy): its layout result. */
public final class LayoutResultHolder {
    public final TextLayoutResult value;

    public LayoutResultHolder(TextLayoutResult value) {
        this.value = value;
    }
}
