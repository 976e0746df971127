/*
 * Finds the word boundary at or before an offset, and the next boundary after it, using the
 * default-locale BreakIterator word rules. Offsets outside the text are clamped to 0..length.
 */
package unnamed;

import java.text.BreakIterator;

/**
 * Word boundaries around an offset of a text.
 */
public final class TextBreaks {
    private TextBreaks() {
    }

    public static int wordStart(String text, int offset) {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int clamped = Math.max(0, Math.min(offset, text.length()));
        if (words.isBoundary(clamped)) {
            return clamped;
        }
        int start = words.preceding(clamped);
        // No earlier boundary falls back to 0. For example, "ab cd" at offset 4 is not a boundary,
        // so preceding gives 3.
        return start == BreakIterator.DONE ? 0 : start;
    }

    public static int wordEnd(String text, int offset) {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int clamped = Math.max(0, Math.min(offset, text.length()));
        // following(length) would return DONE, so at the end the search starts at length-1. For
        // example, "ab cd" at offset 5 searches from 4 and returns 5.
        int end = words.following(clamped == text.length() ? Math.max(0, clamped - 1) : clamped);
        return end == BreakIterator.DONE ? text.length() : end;
    }
}
