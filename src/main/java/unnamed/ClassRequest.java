/*
 * Serves as a value key that pairs a class id with a list of type-parameter counts; equality,
 * hashing and the text form all come from those two fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ClassRequest {
    public final ClassId classId;
    public final List typeParametersCount;

    public ClassRequest(ClassId classId, List typeParametersCount) {
        // A null class id is rejected with NullPointerException. The list is not checked, yet
        // equals and hashCode dereference it, so it must be non-null.
        classId.getClass();
        this.classId = classId;
        this.typeParametersCount = typeParametersCount;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ClassRequest) {
                ClassRequest other = (ClassRequest) object;
                return Intrinsics.areEqual(this.classId, other.classId) && this.typeParametersCount.equals(other.typeParametersCount);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.typeParametersCount.hashCode() + (this.classId.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ClassRequest(classId=" + this.classId + ", typeParametersCount=" + this.typeParametersCount + ')';
    }
}
