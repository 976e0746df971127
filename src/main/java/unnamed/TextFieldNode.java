/*
 * Holds a text field's semantics inputs and replaces the whole text, as a set-text action does.
 * With a live input session, the edit goes through the EditProcessor and the IME gets the new
 * state before the field's callback. Without a session, only the callback runs, with a value built
 * by TextFieldValues.
 */
package unnamed;

import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputSession;

import java.util.Arrays;
import java.util.List;

/** Semantics node of a text field with a TextFieldValue (compose-foundation's CoreTextFieldSemanticsModifierNode): the members its actions use. */
public final class TextFieldNode {
    public final TextInputState state;
    public final boolean editable;
    public final TextFieldValue value;

    public TextFieldNode(TextInputState state, boolean editable, TextFieldValue value) {
        this.state = state;
        this.editable = editable;
        this.value = value;
    }

    /** Replaces the whole text with text, cursor at its end; nothing happens when the field is not editable. */
    public static void applyText(TextInputState state, String text, boolean editable) {
        if (!editable) {
            return;
        }
        TextInputSession session = state.inputSession;
        if (session != null) {
            // Deleting everything and then committing with newCursorPosition 1 leaves the cursor
            // just after the new text.
            List<EditCommand> edits = Arrays.asList(new DeleteAllCommand(), new CommitTextCommand(text, 1));
            TextFieldValue newValue = state.processor.apply(edits);
            // The session is updated before onValueChange so the IME and the field agree on the
            // new text.
            session.updateState(null, newValue);
            state.onValueChange.invoke(newValue);
            return;
        }
        // Start and end are both the length: "hi" gives (2 << 32) | 2, a collapsed cursor at index
        // 2, where the session branch also puts it.
        state.onValueChange.invoke(TextFieldValues.create(text, ((long) text.length() << 32) | text.length()));
    }
}
