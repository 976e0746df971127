package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class AutofillTextHandler implements AppConfig {
    public final byte kind;
    public final TextFieldNode node;

    public AutofillTextHandler(TextFieldNode node, SemanticsReceiver receiver) {
        this.kind = 3;
        this.node = node;
    }

    @Override // unnamed.AppConfig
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
                TextFieldNode.applyText(inputState, (String) charSequence3, textFieldNode.editable);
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
                TextFieldNode.applyText(textFieldNode.state, ((AnnotatedText) obj).text, textFieldNode.editable);
                return Boolean.TRUE;
            default:
                AnnotatedText text = (AnnotatedText) obj;
                if (textFieldNode.editable) {
                    EditSession session = textFieldNode.state.inputSession;
                    if (session != null) {
                        List edits = ComposeUtils.listOf(new TextEdit[]{new FinishComposingEdit(), new CommitEdit(text, 1)});
                        TextInputState inputState2 = textFieldNode.state;
                        TextValue u = inputState2.processor.apply(edits);
                        session.update(null, u);
                        inputState2.onValueChange.invoke(u);
                    } else {
                        TextValue current = textFieldNode.value;
                        CharSequence currentText = current.annotatedText.text;
                        long j = current.selection;
                        int i = TextSelection.DEFAULT;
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
                            Failures.raise(MessageText.join(i3, i2, "End index (", ") is less than start index (", ")."));
                        }
                        String obj2 = charSequence2.toString();
                        long j2 = textFieldNode.value.selection;
                        int i4 = (int) (j2 >> 32);
                        int length = text.text.length() + i4;
                        long c = SelectionUtils.range(length, length);
                        TextValue newValue = new TextValue(4, c, obj2);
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
