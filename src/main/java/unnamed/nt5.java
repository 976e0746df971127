package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** A typeface request: family (a), weight (b), style (c) and synthesis (d). */
public final class nt5 {
    public final Object a;
    public final FontWeight b;
    public final int c;
    public final int d;

    public nt5(Object family, FontWeight weight, int style, int synthesis) {
        this.a = family;
        this.b = weight;
        this.c = style;
        this.d = synthesis;
    }
}
