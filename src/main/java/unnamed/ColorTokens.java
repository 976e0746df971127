/*
 * Turns a Material3 color token, given by its enum ordinal, into a packed color. The scheme is
 * either one passed in or the current composition's theme.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/** Material3 color tokens, by ordinal, as packed Colors. */
public final class ColorTokens {
    private ColorTokens() {
    }

    public static long fromToken(ColorScheme colorScheme, int token) {
        // token must be a valid ColorSchemeKeyTokens ordinal, or values() indexing throws
        // ArrayIndexOutOfBoundsException. values() builds a new array on every call.
        return ColorSchemeKt.fromToken(colorScheme, ColorSchemeKeyTokens.values()[token]);
    }

    /** The token's color in the composition's MaterialTheme color scheme. */
    public static long fromTokenInComposition(int token, Composer composer) {
        return fromToken(MaterialTheme.INSTANCE.getColorScheme(composer, 6), token);
    }
}
