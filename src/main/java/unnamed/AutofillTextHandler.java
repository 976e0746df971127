/*
 * Handles text-field callbacks for a TextFieldNode through one Function1, and the kind byte fixed
 * at construction picks the behaviour. Kind 0 applies an autofilled value and raises the autofill
 * flags. Kind 1 hands out the current text layout, kind 2 replaces the whole text, and every other
 * kind inserts text at the selection. The text-changing branches write through the node's shared
 * TextInputState, either through applyText or through its onValueChange callback. Each branch
 * answers with a Boolean telling the caller whether it acted.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputSession;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AutofillTextHandler implements Function1 {
    /**
     * Picks the switch branch in invoke; 0, 1 and 2 have their own branches and any other value
     * takes the insert branch.
     */
    public final byte kind;
    public final TextFieldNode node;

    /**
     * Fixes kind to 3, so instances built here always take the insert-at-selection branch; the
     * receiver argument is not kept.
     */
    public AutofillTextHandler(TextFieldNode node, SemanticsPropertyReceiver receiver) {
        this.kind = 3;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        TextFieldNode textFieldNode = this.node;
        boolean added = false;
        CharSequence replaced = null;
        CharSequence autofillText = null;
        switch (kind) {
            case 0:
                AutofillData autofillData = (AutofillData) obj;
                textFieldNode.state.justAutofilled.setValue(Boolean.TRUE);
                textFieldNode.state.autofillHighlight.setValue(Boolean.TRUE);
                TextInputState inputState = textFieldNode.state;
                AutofillValue autofillValue = autofillData.value;
                if (autofillValue.isText()) {
                    autofillText = autofillValue.getTextValue();
                }
                // A non-text autofill value leaves autofillText null, and this call then throws
                // NullPointerException after the flags are set but before any text is applied.
                autofillText.getClass();
                TextFieldNode.applyText(inputState, autofillText.toString(), textFieldNode.editable);
                return Boolean.TRUE;
            case 1:
                List list = (List) obj;
                // Returns false and leaves the list untouched when no layout has been computed
                // yet; otherwise it appends exactly one layout value.
                if (textFieldNode.state.layoutResult() != null) {
                    LayoutResultHolder layoutResult = textFieldNode.state.layoutResult();
                    layoutResult.getClass();
                    list.add(layoutResult.value);
                    added = true;
                }
                return Boolean.valueOf(added);
            case 2:
                // Replaces the entire field content with the plain text, so any span styling of
                // the annotated string is dropped.
                TextFieldNode.applyText(textFieldNode.state, ((AnnotatedString) obj).getText(), textFieldNode.editable);
                return Boolean.TRUE;
            default:
                AnnotatedString text = (AnnotatedString) obj;
                // A non-editable field refuses the insert and returns false without changing
                // anything.
                if (textFieldNode.editable) {
                    TextInputSession session = textFieldNode.state.inputSession;
                    // With an active input session the edit goes through the edit processor.
                    // Composition is finished first, then the text is committed with cursor
                    // position 1, which places the cursor after the inserted text. The resulting
                    // value is pushed to the session and reported through onValueChange.
                    if (session != null) {
                        List edits = ComposeUtils.listOf(new EditCommand[]{new FinishComposingTextCommand(), new CommitTextCommand(text, 1)});
                        TextInputState inputState2 = textFieldNode.state;
                        TextFieldValue edited = inputState2.processor.apply(edits);
                        session.updateState(null, edited);
                        inputState2.onValueChange.invoke(edited);
                    } else {
                        TextFieldValue current = textFieldNode.value;
                        CharSequence currentText = current.getAnnotatedString().getText();
                        long selection = TextFieldValues.selectionOf(current);
                        // The selection comes packed in one long: the high 32 bits hold the start
                        // and the low 32 bits hold the end.
                        int start = (int) (selection >> 32);
                        int end = (int) (selection & 4294967295L);
                        currentText.getClass();
                        text.getClass();
                        // Splices the inserted text over the selected range. For example, text
                        // "hello" with selection 1..3 and inserted "XY" gives "h" + "XY" + "lo" =
                        // "hXYlo". A selection whose end comes before its start throws
                        // IndexOutOfBoundsException instead.
                        if (end >= start) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(currentText, 0, start);
                            sb.append(text);
                            sb.append(currentText, end, currentText.length());
                            replaced = sb;
                        } else {
                            throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
                        }
                        String newText = replaced.toString();
                        long newSelection = TextFieldValues.selectionOf(textFieldNode.value);
                        int selectionStart = (int) (newSelection >> 32);
                        // The cursor lands right after the inserted text; in the example above it
                        // is 1 + 2 = 3, a collapsed range 3..3.
                        int cursor = text.getText().length() + selectionStart;
                        long cursorRange = TextRangeKt.TextRange(cursor, cursor);
                        TextFieldValue newValue = TextFieldValues.create(newText, cursorRange);
                        textFieldNode.state.onValueChange.invoke(newValue);
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }

    /**
     * Lets callers choose the branch directly; any value other than 0, 1 or 2 selects the insert
     * branch.
     */
    public AutofillTextHandler(TextFieldNode node, byte kind) {
        this.kind = kind;
        this.node = node;
    }
}
