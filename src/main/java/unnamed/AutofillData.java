/*
 * Wraps one AutofillValue in a final field, so it can be passed around as a single immutable
 * object.
 */
package unnamed;

import android.view.autofill.AutofillValue;

/** An autofill value delivered to a text field's onAutofill action. */
public final class AutofillData {
    public final AutofillValue value;

    public AutofillData(AutofillValue value) {
        this.value = value;
    }
}
