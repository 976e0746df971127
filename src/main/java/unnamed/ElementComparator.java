/*
 * Packs many unrelated orderings into one Comparator, chosen by the kind byte given at
 * construction: intersection-override members, Compose focus targets, semantics-node bounds,
 * layout-node depth, declarations, and app list items sorted by name, date or size in both
 * directions. compare switches on kind and casts both arguments to the type that branch expects,
 * so an instance must only be used on that type or a ClassCastException follows. The static
 * constants cover kinds 0, 1, 3, 4, 5, 6 and 7; other kinds come from the public constructor.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusTraversalKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KType;
import kotlin.reflect.full.KTypes;
import kotlin.text.CharsKt;

public final class ElementComparator implements Comparator {
    public static final ElementComparator OVERRIDE_ORDER = new ElementComparator((byte) 0);
    public static final ElementComparator FOCUS_ORDER = new ElementComparator((byte) 1);
    public static final ElementComparator BOUNDS_LTR_ORDER = new ElementComparator((byte) 3);
    public static final ElementComparator DECLARATION_ORDER = new ElementComparator((byte) 4);
    public static final ElementComparator DEPTH_ORDER = new ElementComparator((byte) 5);
    public static final ElementComparator BOUNDS_RTL_ORDER = new ElementComparator((byte) 6);
    public static final ElementComparator VERTICAL_ORDER = new ElementComparator((byte) 7);
    /**
     * Fixed per instance. Values 0 to 28 have their own cases, and negative values or values above
     * 28 reach the default branch.
     */
    public final byte kind;

    public ElementComparator(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns -1 only when the measure is 0 and there is no owner, so kind 2 puts such items ahead
     * of any item measured at 0 or more. For example, measure 0 without an owner gives -1, measure
     * 0 with an owner gives 0, and 4.5 gives 4.5 either way.
     */
    public static float sizeOrDefault(Sized sized) {
        if (sized.measure.value() == 0.0f && sized.owner == null) {
            return -1.0f;
        }
        return sized.measure.value();
    }

    /**
     * Ranks declarations for kind 4: enum entry 8, companion 7, property without an accessor 6 and
     * with one 5, function 4 and 3 in the same way, type alias 2, import 1, anything else 0. The
     * checks run top-down, so the first match wins.
     */
    public static int typeRank(Declaration declaration) {
        if (declaration == null) { throw new IllegalArgumentException("Argument for @NotNull parameter 'declaration' must not be null"); }
        if (DeclarationChecks.hasKind(declaration, DeclarationKind.ENUM_ENTRY)) {
            return 8;
        }
        if (declaration instanceof CompanionDeclaration) {
            return 7;
        }
        if (declaration instanceof PropertyDeclaration) {
            return ((PropertyDeclaration) declaration).getAccessor() == null ? 6 : 5;
        }
        if (declaration instanceof FunctionDeclaration) {
            return ((FunctionDeclaration) declaration).getAccessor() == null ? 4 : 3;
        }
        if (declaration instanceof TypeAlias) {
            return 2;
        }
        return declaration instanceof Import ? 1 : 0;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result;
        byte kind = this.kind;
        Object found = null;
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        switch (kind) {
            case 0:
                Member member1 = (Member) a;
                Member member2 = (Member) b;
                member1.getClass();
                member2.getClass();
                // Type parameters of both members are matched first, and a null substitution stops
                // the comparison with IllegalStateException.
                Substitution substitution = Substitution.intersect(member1.getTypeParameters(), member2.getTypeParameters());
                if (substitution == null) {
                    throw new IllegalStateException("Intersection overrides can't have different type parameters sizes. It must have been reported by the compiler. The following members appear to be violating intersection overrides: '" + member1 + "' '" + member2 + "'");
                }
                // Only member1's return type goes through the substitution; member2's return type
                // is used as it is.
                KType firstType = substitution.substitute(member1.getReturnType(), member1.getName());
                KType secondType = member2.getReturnType();
                boolean isSubtype = KTypes.isSubtypeOf(firstType, secondType);
                boolean isSubtype2 = KTypes.isSubtypeOf(secondType, firstType);
                // A strictly more specific return type sorts first. If member1's type is a subtype
                // of member2's but not the reverse, the result is -1; the strict reverse skips the
                // block below and returns 1.
                if (isSubtype && !isSubtype2) {
                    return -1;
                }
                // Reached when the two types are mutual subtypes or unrelated. The tie is then
                // broken by whether each type is a ClassType with an outer type, and a type that
                // is not a ClassType counts as having none.
                if (!isSubtype2 || isSubtype) {
                    ClassType classType;
                    if (firstType instanceof ClassType) {
                        classType = (ClassType) firstType;
                    } else {
                        classType = null;
                    }
                    int firstHasOuter = 0;
                    if (classType != null) {
                        if ((classType.getOuterType() == null ? null : classType) != null) {
                            firstHasOuter = 1;
                        }
                    }
                    ClassType classType2 = null;
                    int secondHasOuter = 0;
                    if (secondType instanceof ClassType) {
                        classType2 = (ClassType) secondType;
                    }
                    if (classType2 != null) {
                        if ((classType2.getOuterType() != null ? classType2 : found) != null) {
                            secondHasOuter = 1;
                        }
                    }
                    // A type without an outer type sorts before one that has it. Without/with
                    // gives -1, equal flags give 0, and with/without falls through to 1.
                    if (secondHasOuter != 0 && firstHasOuter == 0) {
                        return -1;
                    }
                    if (firstHasOuter == 0 || secondHasOuter != 0) {
                        return 0;
                    }
                }
                return 1;
            case 1:
                FocusTargetNode focusNode1 = (FocusTargetNode) a;
                FocusTargetNode focusNode2 = (FocusTargetNode) b;
                // Focus-eligible nodes sort before ineligible ones, and two ineligible nodes
                // compare equal.
                boolean focusable = FocusTraversalKt.isEligibleForFocusSearch(focusNode1);
                boolean focusable2 = FocusTraversalKt.isEligibleForFocusSearch(focusNode2);
                if (!focusable || !focusable2) {
                    if (focusable) {
                        return -1;
                    }
                    if (focusable2) {
                        return 1;
                    }
                    return 0;
                }
                LayoutNode layoutNode1 = DelegatableNodeKt.requireLayoutNode(focusNode1);
                LayoutNode layoutNode2 = DelegatableNodeKt.requireLayoutNode(focusNode2);
                // Two targets on the same layout node compare equal without walking the tree.
                if (Intrinsics.areEqual(layoutNode1, layoutNode2)) {
                    return 0;
                }
                // Collect both ancestor chains, root first
                Object[] chain1 = new LayoutNode[16];
                int depth1 = 0;
                LayoutNode node = layoutNode1;
                while (node != null) {
                    // When the next slot would not fit, the array grows to double its capacity, or
                    // to depth+1 if that is larger. For example, the 17th ancestor turns 16 slots
                    // into 32.
                    if (chain1.length < depth1 + 1) {
                        int length = chain1.length;
                        Object[] grown = new Object[Math.max(depth1 + 1, length << 1)];
                        System.arraycopy(chain1, 0, grown, 0, length);
                        chain1 = grown;
                    }
                    // Shifts the chain right by one so the parent just reached lands at index 0.
                    // After the loop, index 0 holds the root and index depth1-1 holds the node
                    // itself.
                    if (0 != depth1) {
                        System.arraycopy(chain1, 0, chain1, 1, depth1);
                    }
                    chain1[0] = node;
                    depth1++;
                    node = node.getParent$ui_release();
                }
                Object[] chain2 = new LayoutNode[16];
                int depth2 = 0;
                while (layoutNode2 != null) {
                    if (chain2.length < depth2 + 1) {
                        int length2 = chain2.length;
                        Object[] grown2 = new Object[Math.max(depth2 + 1, length2 << 1)];
                        System.arraycopy(chain2, 0, grown2, 0, length2);
                        chain2 = grown2;
                    }
                    if (0 != depth2) {
                        System.arraycopy(chain2, 0, chain2, 1, depth2);
                    }
                    chain2[0] = layoutNode2;
                    depth2++;
                    layoutNode2 = layoutNode2.getParent$ui_release();
                }
                // Walks both chains from the root side up to the shorter depth. The first index
                // where they differ decides by place order; past index 0, both nodes there are
                // children of the same parent. For chains root,A,B and root,A,C, index 2 differs
                // and B's place order is compared with C's.
                int min = Math.min(depth1 - 1, depth2 - 1);
                if (min >= 0) {
                    int index = 0;
                    while (true) {
                        if (!Intrinsics.areEqual(chain1[index], chain2[index])) {
                            return Intrinsics.compare(((LayoutNode) chain1[index]).getPlaceOrder$ui_release(), ((LayoutNode) chain2[index]).getPlaceOrder$ui_release());
                        }
                        if (index == min) {
                            break;
                        }
                        index++;
                    }
                }
                // Reached when no index differs, which happens when one node is an ancestor of the
                // other. The return 0 below is used only if illegalState returns.
                Errors.illegalState("Could not find a common ancestor between the two FocusModifiers.");
                return 0;
            case 2:
                // Ascending size, with unowned zero-size items ranked at -1 and therefore first.
                return Float.compare(sizeOrDefault((Sized) a), sizeOrDefault((Sized) b));
            case 3:
                // Left-to-right reading order: left edge, then top, bottom and right, all
                // ascending.
                Rect boundsA = ((SemanticsNode) a).getBoundsInWindow();
                Rect boundsB = ((SemanticsNode) b).getBoundsInWindow();
                int compare = Float.compare(boundsA.getLeft(), boundsB.getLeft());
                if (compare == 0) {
                    result = Float.compare(boundsA.getTop(), boundsB.getTop());
                    if (result == 0) {
                        result = Float.compare(boundsA.getBottom(), boundsB.getBottom());
                        if (result == 0) {
                            return Float.compare(boundsA.getRight(), boundsB.getRight());
                        }
                    }
                    return result;
                }
                return compare;
            case 4:
                Declaration declaration = (Declaration) a;
                Declaration declaration2 = (Declaration) b;
                // Subtracts a's rank from b's, so higher ranks sort first. An enum entry (8)
                // against a function (4) gives 4 - 8 = -4, which puts the enum entry ahead.
                int rankDiff = typeRank(declaration2) - typeRank(declaration);
                if (rankDiff != 0) {
                    return rankDiff;
                }
                DeclarationKind declarationKind = DeclarationKind.ENUM_ENTRY;
                // Two enum entries compare equal, so a stable sort keeps their existing order
                // instead of sorting them by name.
                if (DeclarationChecks.hasKind(declaration, declarationKind) && DeclarationChecks.hasKind(declaration2, declarationKind)) {
                    return 0;
                }
                Identifier name = declaration.getName();
                Identifier name2 = declaration2.getName();
                // Other declarations of equal rank order by name text with String.compareTo, which
                // is case-sensitive.
                int compareTo = name.text.compareTo(name2.text);
                if (compareTo != 0) {
                    return compareTo;
                }
                return 0;
            case 5:
                LayoutNode nodeA = (LayoutNode) a;
                LayoutNode nodeB = (LayoutNode) b;
                // Deepest nodes first, because b's depth is compared with a's; equal depths fall
                // back to ascending hashCode.
                int compareInts = Intrinsics.compare(nodeB.getDepth$ui_release(), nodeA.getDepth$ui_release());
                if (compareInts == 0) {
                    return Intrinsics.compare(nodeA.hashCode(), nodeB.hashCode());
                }
                return compareInts;
            case 6:
                Rect rectA = ((SemanticsNode) a).getBoundsInWindow();
                Rect rectB = ((SemanticsNode) b).getBoundsInWindow();
                // Right-to-left order: larger right edge first, then top and bottom ascending,
                // then larger left edge first. For example, right 300 sorts before right 120.
                int compare2 = Float.compare(rectB.getRight(), rectA.getRight());
                if (compare2 == 0) {
                    result = Float.compare(rectA.getTop(), rectB.getTop());
                    if (result == 0) {
                        result = Float.compare(rectA.getBottom(), rectB.getBottom());
                        if (result == 0) {
                            return Float.compare(rectB.getLeft(), rectA.getLeft());
                        }
                    }
                    return result;
                }
                return compare2;
            // Pairs are ordered by their first element, read as a Rect: top, then bottom.
            case 7:
                Pair pair = (Pair) a;
                Pair pair2 = (Pair) b;
                int compare3 = Float.compare(((Rect) pair.getFirst()).getTop(), ((Rect) pair2.getFirst()).getTop());
                if (compare3 == 0) {
                    return Float.compare(((Rect) pair.getFirst()).getBottom(), ((Rect) pair2.getFirst()).getBottom());
                }
                return compare3;
            case 8:
                // Compares the digit value of each string's first character. An empty string
                // throws StringIndexOutOfBoundsException, and a non-digit first character makes
                // digitToInt throw IllegalArgumentException. Kind 25 does the same.
                return Integer.valueOf(CharsKt.digitToInt(((String) a).charAt(0))).compareTo(CharsKt.digitToInt(((String) b).charAt(0)));
            case 9:
                // Kinds 9 and 10 both sort by rank in ascending order.
                return Integer.valueOf(((Ranked) a).rank).compareTo(((Ranked) b).rank);
            case 10:
                return Integer.valueOf(((Ranked) a).rank).compareTo(((Ranked) b).rank);
            case 11:
                // Kinds 11 to 16 sort list items by app name, file modification time or file size.
                // Odd kinds sort ascending and even kinds descending by swapping a and b.
                // compareValues puts a null name first in kind 11 and last in kind 12.
                return ComparisonsKt.compareValues(((ListItem) a).appName, ((ListItem) b).appName);
            case 12:
                return ComparisonsKt.compareValues(((ListItem) b).appName, ((ListItem) a).appName);
            case 13:
                return Long.valueOf(((ListItem) a).fileLastModified).compareTo(((ListItem) b).fileLastModified);
            case 14:
                return Long.valueOf(((ListItem) b).fileLastModified).compareTo(((ListItem) a).fileLastModified);
            case 15:
                return Long.valueOf(((ListItem) a).fileSize).compareTo(((ListItem) b).fileSize);
            case 16:
                return Long.valueOf(((ListItem) b).fileSize).compareTo(((ListItem) a).fileSize);
            case 17:
                // Kinds 17 to 24 do the same for list entries by last update, first install, label
                // and size, odd ascending and even descending. Labels use case-insensitive order.
                return Long.valueOf(((ListEntry) a).lastUpdateTime).compareTo(((ListEntry) b).lastUpdateTime);
            case 18:
                return Long.valueOf(((ListEntry) b).lastUpdateTime).compareTo(((ListEntry) a).lastUpdateTime);
            case 19:
                return Long.valueOf(((ListEntry) a).firstInstallTime).compareTo(((ListEntry) b).firstInstallTime);
            case 20:
                return Long.valueOf(((ListEntry) b).firstInstallTime).compareTo(((ListEntry) a).firstInstallTime);
            case 21:
                return comparator.compare(((ListEntry) a).label, ((ListEntry) b).label);
            case 22:
                return comparator.compare(((ListEntry) b).label, ((ListEntry) a).label);
            case 23:
                return Long.valueOf(((ListEntry) a).size).compareTo(((ListEntry) b).size);
            case 24:
                return Long.valueOf(((ListEntry) b).size).compareTo(((ListEntry) a).size);
            case 25:
                return Integer.valueOf(CharsKt.digitToInt(((String) a).charAt(0))).compareTo(CharsKt.digitToInt(((String) b).charAt(0)));
            // Boolean order puts false first. Favourite entries, whose negated flag is false,
            // therefore come before visible ones.
            case 26:
                return Boolean.valueOf(!((ListEntry) a).isFavorite).compareTo(!((ListEntry) b).isFavorite);
            case 27:
                // Orders type aliases by the name of the descriptor that TypeCasts.asFunction
                // returns for each.
                return ComparisonsKt.compareValues(TypeCasts.asFunction((TypeAlias) a).descriptor.name, TypeCasts.asFunction((TypeAlias) b).descriptor.name);
            case 28:
                LayoutNode layoutA = (LayoutNode) a;
                LayoutNode layoutB = (LayoutNode) b;
                // Same as kind 5, but shallowest nodes come first.
                int compareInts2 = Intrinsics.compare(layoutA.getDepth$ui_release(), layoutB.getDepth$ui_release());
                if (compareInts2 == 0) {
                    return Intrinsics.compare(layoutA.hashCode(), layoutB.hashCode());
                }
                return compareInts2;
            default:
                // Every kind without a case of its own, negatives included, compares Named names
                // with compareValues.
                return ComparisonsKt.compareValues(((Named) a).getName(), ((Named) b).getName());
        }
    }
}
