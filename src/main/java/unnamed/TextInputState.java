/*
 * Groups what a text field's semantics actions read and write: autofill flags, the EditProcessor's
 * edit buffer, and the callback that publishes a new TextFieldValue. The input session and layout
 * result are mutable because they change while the field lives.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.TextInputSession;

import kotlin.jvm.functions.Function1;

/** State of a text field with a TextFieldValue (compose-foundation's legacy text field state): the members its semantics actions use. */
public final class TextInputState {
    public final MutableState justAutofilled;
    public final MutableState autofillHighlight;
    public final EditProcessor processor;
    public final Function1 onValueChange;
    /**
     * Null while no IME session is open. TextFieldNode.applyText then bypasses the processor and
     * calls onValueChange directly.
     */
    public TextInputSession inputSession;
    public LayoutResultHolder layoutResult;

    public TextInputState(MutableState justAutofilled, MutableState autofillHighlight, EditProcessor processor,
            Function1 onValueChange) {
        this.justAutofilled = justAutofilled;
        this.autofillHighlight = autofillHighlight;
        this.processor = processor;
        this.onValueChange = onValueChange;
    }

    public final LayoutResultHolder layoutResult() {
        return this.layoutResult;
    }
}
