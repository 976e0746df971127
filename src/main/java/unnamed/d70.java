package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

/** A border's parameters (J width in dp, K brush, L shape) and its drawing cache (I). */
public final class d70 {
    public z60 I;
    public float J;
    public Brush K;
    public Shape L;

    public d70(float width, Brush brush, Shape shape) {
        this.J = width;
        this.K = brush;
        this.L = shape;
    }
}
