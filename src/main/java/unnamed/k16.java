package unnamed;

import android.view.View;

/** The view that l42.a provides. */
public final class k16 {
    public final View a;

    public k16(View a) {
        this.a = a;
    }
}
