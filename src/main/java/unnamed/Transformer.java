/*
 * Each implementation turns the shared TransformScope into one list item.
 */
package unnamed;

/** One step of a ChainedList: maps the shared scope to one result. */
public interface Transformer {
    Object apply(TransformScope scope);
}
