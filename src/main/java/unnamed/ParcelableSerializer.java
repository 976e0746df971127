package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Reads and writes a Parcelable in a Bundle under the key held by the encoder or decoder. Only the
 * mo4 and no4 types are supported.
 */
public final class ParcelableSerializer implements yn2 {
    public static final ParcelableSerializer INSTANCE = new ParcelableSerializer();
    public final vu4 descriptor = zc3.f("android.os.Parcelable", new tu4[0]);

    @Override
    public final void a(tz0 tz0Var, Object obj) {
        encodeParcelable(tz0Var, (Parcelable) obj);
    }

    @Override
    public final vu4 e() {
        return descriptor;
    }

    @Override
    public final Parcelable b(e01 e01Var) {
        // Any other decoder type goes to xv.f, and null is returned if that call comes back.
        if (e01Var instanceof mo4) {
            mo4 mo4Var = (mo4) e01Var;
            Bundle bundle = mo4Var.q;
            String str = mo4Var.s;
            lm2 type = zg4.a.b(Parcelable.class);
            str.getClass();
            Parcelable parcelable = (Parcelable) nc.t(bundle, str, av0.v(type));
            // A missing entry goes to fd3.u. If that returns, "throw null" raises
            // NullPointerException.
            if (parcelable == null) {
                fd3.u(str);
                throw null;
            }
            return parcelable;
        }
        xv.f(ui6.r(descriptor.a, e01Var));
        return null;
    }

    public final void encodeParcelable(tz0 tz0Var, Parcelable parcelable) {
        // A null parcelable throws NullPointerException before anything is written.
        parcelable.getClass();
        if (tz0Var instanceof no4) {
            no4 no4Var = (no4) tz0Var;
            Bundle bundle = no4Var.l;
            String key = no4Var.n;
            key.getClass();
            bundle.putParcelable(key, parcelable);
            return;
        }
        xv.f(ui6.s(descriptor.a, tz0Var));
    }
}
