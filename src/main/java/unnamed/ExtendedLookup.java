/*
 * Extends ParentOperator without adding any methods of its own.
 */
package unnamed;

public interface ExtendedLookup extends ParentOperator {
}
