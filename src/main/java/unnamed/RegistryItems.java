package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class RegistryItems implements ItemCollection {
    public final ArrayList items;

    public RegistryItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean noneMatches(Key key) {
        key.getClass();
        ArrayList items = this.items;
        if (items.isEmpty()) {
            return true;
        }
        for (Object element : items) {
            if (qe2.f(((KeyedItem) element).key, key)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void collectMatches(Key key, ArrayList arrayList) {
        key.getClass();
        for (Object t : this.items) {
            if (qe2.f(((KeyedItem) t).key, key)) {
                arrayList.add(t);
            }
        }
    }

    @Override
    public final Collection asFlow(Key key, AppConfig config) {
        key.getClass();
        return mu4.E(new ym1(new kp5(new xw(this.items, (byte) 1), rn3.I), true, new nn0(key, (byte) 1)));
    }
}
