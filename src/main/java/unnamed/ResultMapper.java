package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker;

/**
 * Lookups, predicates and mutations over nodes, elements, units, slots and holders. This type
 * fixes only the signatures; all behaviour, including null handling, belongs to the
 * implementation.
 */
public interface ResultMapper {
    /**
     * Takes a raw ArrayList, so the compiler checks nothing about the element type passed in.
     */
    SimpleTypeMarker createNode(ArrayList nodes);

    /**
     * This and the other raw Collection and List results carry no element type, so reading them
     * needs an unchecked cast.
     */
    Collection collectChildren(KotlinTypeMarker element);

    TypeArgumentMarker firstEdge(SimpleTypeMarker node);

    boolean isRoot(SimpleTypeMarker node);

    TypeArgumentMarker edgeFor(CapturedTypeConstructorMarker source);

    boolean sameElement(KotlinTypeMarker first, KotlinTypeMarker second);

    TypeParameterMarker slotAt(TypeConstructorMarker unit, int index);

    boolean isEmptyUnit(TypeConstructorMarker unit);

    boolean sameUnit(TypeConstructorMarker first, TypeConstructorMarker second);

    boolean isLeaf(KotlinTypeMarker element);

    boolean isHidden(KotlinTypeMarker element);

    boolean isLocked(KotlinTypeMarker element);

    TypeArgumentMarker edgeAt(KotlinTypeMarker element, int index);

    TypeVariance bindingOf(TypeParameterMarker slot);

    boolean isMarked(SimpleTypeMarker node);

    void clear(KotlinTypeMarker element);

    FlexibleTypeMarker groupOf(SimpleTypeMarker node);

    KotlinTypeMarker elementOf(SimpleTypeMarker node);

    SimpleTypeMarker nodeOf(CapturedTypeMarker holder);

    TypeConstructorMarker unitOf(SimpleTypeMarker node);

    Collection slotsOf(TypeConstructorMarker unit);

    boolean isPending(TypeConstructorMarker unit);

    TypeConstructorMarker unitFor(KotlinTypeMarker element);

    CaptureStatus labelOf(CapturedTypeMarker holder);

    boolean hasParent(SimpleTypeMarker node);

    boolean hasChildren(SimpleTypeMarker node);

    boolean isReady(TypeConstructorMarker unit);

    KotlinTypeMarker parentOf(KotlinTypeMarker element);

    SimpleTypeMarker copyOf(SimpleTypeMarker node);

    KotlinTypeMarker contentOf(SimpleTypeMarker node);

    boolean accepts(TypeParameterMarker slot, TypeConstructorMarker unit);

    CapturedTypeMarker holderOf(KotlinTypeMarker element);

    void reset(KotlinTypeMarker element);

    boolean isVisible(TypeConstructorMarker unit);

    KotlinTypeMarker resolve(KotlinTypeMarker element);

    boolean isActive(CapturedTypeMarker holder);

    KotlinTypeMarker firstOf(FlexibleTypeMarker group);

    boolean isFull(TypeConstructorMarker unit);

    KotlinTypeMarker lastOf(FlexibleTypeMarker group);

    boolean isEmpty(KotlinTypeMarker element);

    int countOf(TypeConstructorMarker unit);

    TypeArgumentMarker edgeIn(TypeArgumentListMarker entry, int index);

    int depthOf(SimpleTypeMarker node);

    boolean isBound(CapturedTypeMarker holder);

    boolean isDirty(TypeConstructorMarker unit);

    KotlinTypeMarker targetOf(SimpleTypeMarker node);

    TypeArgumentMarker edgeOf(SimpleTypeMarker node, int index);

    CapturedTypeMarker holderFor(DefinitelyNotNullTypeMarker meta);

    boolean isSet(KotlinTypeMarker element);

    boolean isResolved(TypeArgumentMarker edge);

    boolean isOpen(SimpleTypeMarker node);

    int sizeOf(TypeArgumentListMarker entry);

    TypeVariance bindingFor(TypeArgumentMarker edge);

    Function2 suspendable();

    boolean isSealed(SimpleTypeMarker node);

    boolean isLinked(SimpleTypeMarker node);

    TypeParameterMarker slotFor(TypeConstructorMarker unit);

    List entriesOf(TypeParameterMarker slot);

    void attach(KotlinTypeMarker element, TypeConstructorMarker unit);

    TypeArgumentListMarker entryOf(KotlinTypeMarker element);

    void detach(SimpleTypeMarker node);

    boolean isAttached(SimpleTypeMarker node);

    SimpleTypeMarker nodeFrom(TypeArgumentMarker edge);

    DynamicTypeMarker stringsOf(KotlinTypeMarker element);

    boolean isMeasured(TypeConstructorMarker unit);

    CapturedTypeConstructorMarker sourceOf(CapturedTypeMarker holder);

    SimpleTypeMarker parentNode(SimpleTypeMarker node);
}
