/*
 * A checked IOException carrying only a message text, for unparseable message bytes.
 */
package unnamed;

import java.io.IOException;

/** A message's bytes could not be parsed. */
public final class InvalidMessageException extends IOException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
