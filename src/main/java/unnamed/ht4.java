package unnamed;

/** Where a selection handle is anchored. */
public enum ht4 {
    Left,
    Middle,
    Right
}
