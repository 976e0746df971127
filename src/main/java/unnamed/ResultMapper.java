package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lookups, predicates and mutations over nodes, elements, units, slots and holders. This type
 * fixes only the signatures; all behaviour, including null handling, belongs to the
 * implementation.
 */
public interface ResultMapper {
    /**
     * Takes a raw ArrayList, so the compiler checks nothing about the element type passed in.
     */
    Node createNode(ArrayList nodes);

    /**
     * This and the other raw Collection and List results carry no element type, so reading them
     * needs an unchecked cast.
     */
    Collection collectChildren(Element element);

    Edge firstEdge(Node node);

    boolean isRoot(Node node);

    Edge edgeFor(Source source);

    boolean sameElement(Element first, Element second);

    Slot slotAt(Unit unit, int index);

    boolean isEmptyUnit(Unit unit);

    boolean sameUnit(Unit first, Unit second);

    boolean isLeaf(Element element);

    boolean isHidden(Element element);

    boolean isLocked(Element element);

    Edge edgeAt(Element element, int index);

    Binding bindingOf(Slot slot);

    boolean isMarked(Node node);

    void clear(Element element);

    Group groupOf(Node node);

    Element elementOf(Node node);

    Node nodeOf(Holder holder);

    Unit unitOf(Node node);

    Collection slotsOf(Unit unit);

    boolean isPending(Unit unit);

    Unit unitFor(Element element);

    Label labelOf(Holder holder);

    boolean hasParent(Node node);

    boolean hasChildren(Node node);

    boolean isReady(Unit unit);

    Element parentOf(Element element);

    Node copyOf(Node node);

    Element contentOf(Node node);

    boolean accepts(Slot slot, Unit unit);

    Holder holderOf(Element element);

    void reset(Element element);

    boolean isVisible(Unit unit);

    Element resolve(Element element);

    boolean isActive(Holder holder);

    Element firstOf(Group group);

    boolean isFull(Unit unit);

    Element lastOf(Group group);

    boolean isEmpty(Element element);

    int countOf(Unit unit);

    Edge edgeIn(Entry entry, int index);

    int depthOf(Node node);

    boolean isBound(Holder holder);

    boolean isDirty(Unit unit);

    Element targetOf(Node node);

    Edge edgeOf(Node node, int index);

    Holder holderFor(Meta meta);

    boolean isSet(Element element);

    boolean isResolved(Edge edge);

    boolean isOpen(Node node);

    int sizeOf(Entry entry);

    Binding bindingFor(Edge edge);

    SuspendFunction suspendable();

    boolean isSealed(Node node);

    boolean isLinked(Node node);

    Slot slotFor(Unit unit);

    List entriesOf(Slot slot);

    void attach(Element element, Unit unit);

    Entry entryOf(Element element);

    void detach(Node node);

    boolean isAttached(Node node);

    Node nodeFrom(Edge edge);

    Strings stringsOf(Element element);

    boolean isMeasured(Unit unit);

    Source sourceOf(Holder holder);

    Node parentNode(Node node);
}
