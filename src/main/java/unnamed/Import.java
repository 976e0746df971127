/*
 * Marker interface for import declarations; it adds nothing to Declaration.
 */
package unnamed;

public interface Import extends Declaration {
}
