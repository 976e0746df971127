/*
 * Rebuilds an ObservableState from a Parcel. It reads the value with readValue first and then the
 * policy int, so the writer must have written them in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an ObservableState back from a Parcel: the value, then its policy as an int (0 never-equal, 1 structural, 2 referential). */
public final class StateCreator implements Parcelable.ClassLoaderCreator<ObservableState> {
    public final byte kind;

    public StateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public ObservableState createFromParcel(Parcel parcel, ClassLoader loader) {
        // With no loader given, it falls back to the loader that loaded this class, so values of
        // the app's own classes can still be resolved.
        Object value = parcel.readValue(loader == null ? getClass().getClassLoader() : loader);
        int policy = parcel.readInt();
        if (policy == 0) {
            return new ObservableState(value, MutationPolicies.NEVER_EQUAL);
        } else if (policy == 1) {
            return new ObservableState(value, MutationPolicies.STRUCTURAL);
        } else if (policy == 2) {
            return new ObservableState(value, MutationPolicies.REFERENTIAL);
        }
        // Any other policy int, such as 3, ends the read with an exception instead of guessing a
        // policy.
        throw new IllegalStateException("Unsupported MutableState policy " + policy + " was restored");
    }

    @Override
    public ObservableState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public ObservableState[] newArray(int size) {
        return new ObservableState[size];
    }
}
