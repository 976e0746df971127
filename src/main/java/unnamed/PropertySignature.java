/*
 * Abstract JVM property signature whose only query is its backing field name.
 */
package unnamed;

/**
 * A property's JVM signature, read as the name of the member that backs it.
 */
public abstract class PropertySignature {
    public abstract String getFieldName();
}
