/*
 * Declares a type-system contract over kotlin-reflect's type-model markers: queries, conversions
 * between marker kinds, and a few calls that change a type. No method has a body here, and no call
 * order is declared.
 */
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
 * Lookups, predicates and mutations over kotlin-reflect's type markers: types, type constructors,
 * type parameters and arguments, captured and flexible types. This type
 * fixes only the signatures; all behaviour, including null handling, belongs to the
 * implementation.
 */
public interface ResultMapper {
    /**
     * Builds a SimpleTypeMarker from a raw ArrayList whose element type the signature does not
     * fix.
     */
    SimpleTypeMarker createNode(ArrayList types);

    /**
     * Returns a raw Collection, like slotsOf; entriesOf returns a raw List.
     */
    Collection collectChildren(KotlinTypeMarker type);

    TypeArgumentMarker firstEdge(SimpleTypeMarker type);

    boolean isRoot(SimpleTypeMarker type);

    TypeArgumentMarker edgeFor(CapturedTypeConstructorMarker constructor);

    boolean sameElement(KotlinTypeMarker first, KotlinTypeMarker second);

    /**
     * One of four indexed lookups, along with edgeAt, edgeIn and edgeOf. The interface sets no
     * range for the index, so checking bounds is left to implementations.
     */
    TypeParameterMarker slotAt(TypeConstructorMarker constructor, int index);

    boolean isEmptyUnit(TypeConstructorMarker constructor);

    boolean sameUnit(TypeConstructorMarker first, TypeConstructorMarker second);

    boolean isLeaf(KotlinTypeMarker type);

    boolean isHidden(KotlinTypeMarker type);

    boolean isLocked(KotlinTypeMarker type);

    TypeArgumentMarker edgeAt(KotlinTypeMarker type, int index);

    /**
     * One of two ways to obtain a TypeVariance: from a parameter here, or from an argument through
     * bindingFor.
     */
    TypeVariance bindingOf(TypeParameterMarker parameter);

    boolean isMarked(SimpleTypeMarker type);

    /**
     * One of exactly four void methods, together with reset, attach and detach, so any change they
     * make is not reported through a return value.
     */
    void clear(KotlinTypeMarker type);

    FlexibleTypeMarker groupOf(SimpleTypeMarker type);

    KotlinTypeMarker elementOf(SimpleTypeMarker type);

    SimpleTypeMarker nodeOf(CapturedTypeMarker capturedType);

    TypeConstructorMarker unitOf(SimpleTypeMarker type);

    Collection slotsOf(TypeConstructorMarker constructor);

    boolean isPending(TypeConstructorMarker constructor);

    TypeConstructorMarker unitFor(KotlinTypeMarker type);

    CaptureStatus labelOf(CapturedTypeMarker capturedType);

    boolean hasParent(SimpleTypeMarker type);

    boolean hasChildren(SimpleTypeMarker type);

    boolean isReady(TypeConstructorMarker constructor);

    KotlinTypeMarker parentOf(KotlinTypeMarker type);

    SimpleTypeMarker copyOf(SimpleTypeMarker type);

    KotlinTypeMarker contentOf(SimpleTypeMarker type);

    boolean accepts(TypeParameterMarker parameter, TypeConstructorMarker constructor);

    CapturedTypeMarker holderOf(KotlinTypeMarker type);

    void reset(KotlinTypeMarker type);

    boolean isVisible(TypeConstructorMarker constructor);

    KotlinTypeMarker resolve(KotlinTypeMarker type);

    boolean isActive(CapturedTypeMarker capturedType);

    /**
     * firstOf and lastOf both read a FlexibleTypeMarker, which groupOf produces from a
     * SimpleTypeMarker.
     */
    KotlinTypeMarker firstOf(FlexibleTypeMarker flexibleType);

    boolean isFull(TypeConstructorMarker constructor);

    KotlinTypeMarker lastOf(FlexibleTypeMarker flexibleType);

    boolean isEmpty(KotlinTypeMarker type);

    /**
     * One of three int-returning methods, along with sizeOf for argument lists and depthOf for
     * simple types.
     */
    int countOf(TypeConstructorMarker constructor);

    TypeArgumentMarker edgeIn(TypeArgumentListMarker arguments, int index);

    int depthOf(SimpleTypeMarker type);

    boolean isBound(CapturedTypeMarker capturedType);

    boolean isDirty(TypeConstructorMarker constructor);

    KotlinTypeMarker targetOf(SimpleTypeMarker type);

    TypeArgumentMarker edgeOf(SimpleTypeMarker type, int index);

    /**
     * holderFor and holderOf both yield a CapturedTypeMarker, the input that nodeOf, labelOf,
     * isActive, isBound and sourceOf consume.
     */
    CapturedTypeMarker holderFor(DefinitelyNotNullTypeMarker type);

    boolean isSet(KotlinTypeMarker type);

    boolean isResolved(TypeArgumentMarker argument);

    boolean isOpen(SimpleTypeMarker type);

    int sizeOf(TypeArgumentListMarker arguments);

    TypeVariance bindingFor(TypeArgumentMarker argument);

    /**
     * Takes no arguments and returns a raw two-argument function whose behaviour the signature
     * does not fix.
     */
    Function2 suspendable();

    boolean isSealed(SimpleTypeMarker type);

    boolean isLinked(SimpleTypeMarker type);

    TypeParameterMarker slotFor(TypeConstructorMarker constructor);

    List entriesOf(TypeParameterMarker parameter);

    /**
     * The only void method that takes both a type and a type constructor.
     */
    void attach(KotlinTypeMarker type, TypeConstructorMarker constructor);

    TypeArgumentListMarker entryOf(KotlinTypeMarker type);

    void detach(SimpleTypeMarker type);

    boolean isAttached(SimpleTypeMarker type);

    SimpleTypeMarker nodeFrom(TypeArgumentMarker argument);

    DynamicTypeMarker stringsOf(KotlinTypeMarker type);

    boolean isMeasured(TypeConstructorMarker constructor);

    CapturedTypeConstructorMarker sourceOf(CapturedTypeMarker capturedType);

    SimpleTypeMarker parentNode(SimpleTypeMarker type);
}
