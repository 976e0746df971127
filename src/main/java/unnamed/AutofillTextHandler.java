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
    public final byte kind;
    public final TextFieldNode node;

    public AutofillTextHandler(TextFieldNode node, SemanticsPropertyReceiver receiver) {
        this.kind = 3;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.kind;
        TextFieldNode textFieldNode = this.node;
        boolean z = false;
        CharSequence charSequence2 = null;
        CharSequence charSequence3 = null;
        switch (b) {
            case 0:
                AutofillData autofillData = (AutofillData) obj;
                textFieldNode.state.justAutofilled.setValue(Boolean.TRUE);
                textFieldNode.state.autofillHighlight.setValue(Boolean.TRUE);
                TextInputState inputState = textFieldNode.state;
                AutofillValue autofillValue = autofillData.value;
                if (autofillValue.isText()) {
                    charSequence3 = autofillValue.getTextValue();
                }
                charSequence3.getClass();
                TextFieldNode.applyText(inputState, charSequence3.toString(), textFieldNode.editable);
                return Boolean.TRUE;
            case 1:
                List list = (List) obj;
                if (textFieldNode.state.layoutResult() != null) {
                    LayoutResultHolder layoutResult = textFieldNode.state.layoutResult();
                    layoutResult.getClass();
                    list.add(layoutResult.value);
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                TextFieldNode.applyText(textFieldNode.state, ((AnnotatedString) obj).getText(), textFieldNode.editable);
                return Boolean.TRUE;
            default:
                AnnotatedString text = (AnnotatedString) obj;
                if (textFieldNode.editable) {
                    TextInputSession session = textFieldNode.state.inputSession;
                    if (session != null) {
                        List edits = ComposeUtils.listOf(new EditCommand[]{new FinishComposingTextCommand(), new CommitTextCommand(text, 1)});
                        TextInputState inputState2 = textFieldNode.state;
                        TextFieldValue u = inputState2.processor.apply(edits);
                        session.updateState(null, u);
                        inputState2.onValueChange.invoke(u);
                    } else {
                        TextFieldValue current = textFieldNode.value;
                        CharSequence currentText = current.getAnnotatedString().getText();
                        long j = TextFieldValues.selectionOf(current);
                        int i2 = (int) (j >> 32);
                        int i3 = (int) (j & 4294967295L);
                        currentText.getClass();
                        text.getClass();
                        if (i3 >= i2) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(currentText, 0, i2);
                            sb.append(text);
                            sb.append(currentText, i3, currentText.length());
                            charSequence2 = sb;
                        } else {
                            throw new IndexOutOfBoundsException("End index (" + i3 + ") is less than start index (" + i2 + ").");
                        }
                        String obj2 = charSequence2.toString();
                        long j2 = TextFieldValues.selectionOf(textFieldNode.value);
                        int i4 = (int) (j2 >> 32);
                        int length = text.getText().length() + i4;
                        long c = TextRangeKt.TextRange(length, length);
                        TextFieldValue newValue = TextFieldValues.create(obj2, c);
                        textFieldNode.state.onValueChange.invoke(newValue);
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }

    public AutofillTextHandler(TextFieldNode node, byte kind) {
        this.kind = kind;
        this.node = node;
    }
}
