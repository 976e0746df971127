/*
 * Fills a lazy list scope with one section of rows, wrapping each of three callbacks in a
 * composable lambda. The kind byte picks the layout. Kind 0 adds five rows, with two fixed rows
 * among them. Kind 1 adds a header followed by the three callback rows. Any other kind adds just
 * the three callback rows.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OperatorBuilder implements Function1 {
    public final Function0 onFirstRow;
    public final Function0 onSecondRow;
    public final Function0 onThirdRow;

    /**
     * Values 0 and 1 have their own layouts in invoke; every other value takes the default branch.
     */
    public final byte kind;

    public OperatorBuilder(Function0 onFirstRow, Function0 onSecondRow, Function0 onThirdRow, byte kind) {
        this.kind = kind;
        this.onFirstRow = onFirstRow;
        this.onSecondRow = onSecondRow;
        this.onThirdRow = onThirdRow;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope builder = (LazyListScope) o;
        switch (kind) {
            case 0:
                // getClass() throws NullPointerException for a null scope before any row is added.
                builder.getClass();
                // Rows are added in call order. Here the third callback follows fixedRow1, and
                // fixedRow2 is added after it as the last row.
                SectionItems.first(builder, ComposableLambdaKt.composableLambdaInstance(-1706542513, true, new SectionRow(this.onFirstRow, (byte) 1)));
                SectionItems.middle(builder, ComposableLambdaKt.composableLambdaInstance(125905985, true, new SectionRow(this.onSecondRow, (byte) 2)));
                SectionItems.middle(builder, SectionItems.fixedRow1);
                SectionItems.middle(builder, ComposableLambdaKt.composableLambdaInstance(-1154966023, true, new SectionRow(this.onThirdRow, (byte) 3)));
                SectionItems.last(builder, SectionItems.fixedRow2);
                break;
            case 1:
                builder.getClass();
                SectionItems.header(builder, SectionItems.headerContent);
                // Each callback row gets a distinct SectionRow tag: 1 to 3 in kind 0, 4 to 6 here
                // after the header, and 8 to 10 in the default branch.
                SectionItems.first(builder, ComposableLambdaKt.composableLambdaInstance(-319814334, true, new SectionRow(this.onFirstRow, (byte) 4)));
                SectionItems.middle(builder, ComposableLambdaKt.composableLambdaInstance(-274521200, true, new SectionRow(this.onSecondRow, (byte) 5)));
                SectionItems.last(builder, ComposableLambdaKt.composableLambdaInstance(1583634746, true, new SectionRow(this.onThirdRow, (byte) 6)));
                break;
            default:
                builder.getClass();
                SectionItems.first(builder, ComposableLambdaKt.composableLambdaInstance(-1686635035, true, new SectionRow(this.onFirstRow, (byte) 8)));
                SectionItems.middle(builder, ComposableLambdaKt.composableLambdaInstance(1024536791, true, new SectionRow(this.onSecondRow, (byte) 9)));
                SectionItems.last(builder, ComposableLambdaKt.composableLambdaInstance(-845449491, true, new SectionRow(this.onThirdRow, (byte) 10)));
                break;
        }
        // Returns Unit, so the builder serves as a Kotlin Function1 whose result carries nothing.
        return Unit.INSTANCE;
    }
}
