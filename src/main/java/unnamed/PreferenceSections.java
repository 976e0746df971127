/*
 * Adds a section to a lazy list as two separate items: a header built by SectionTitle, followed by
 * the caller's content. section must be called inside a LazyListScope, such as a LazyColumn's
 * content block. Compose later invokes each item's Function3 with the item scope, the composer and
 * a changed mask.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Adds a titled group of preferences to a settings list: a header item, then the group's content.
 */
public final class PreferenceSections {
    private PreferenceSections() {
    }

    public static void section(LazyListScope scope, int titleRes, Function3<? super LazyItemScope, ? super Composer, ? super Integer, Unit> content) {
        // No key or content type is given, so the header and the content items are identified only
        // by their position in the list.
        scope.item(null, null, new SectionTitle(titleRes));
        scope.item(null, null, content);
    }

    /** The header item of a section. */
    public static final class SectionTitle implements Function3<LazyItemScope, Composer, Integer, Unit> {
        public final int titleRes;

        public SectionTitle(int titleRes) {
            this.titleRes = titleRes;
        }

        @Override
        public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
            SwipePreferenceRowsKt.SectionHeader(titleRes, composer, 0);
            return Unit.INSTANCE;
        }
    }
}
