package unnamed;

/**
 * Coroutine exception handler that drops every exception passed to it.
 */
public final class ErrorHandler extends AbstractElement implements ExceptionHandler {
    @Override
    public final void handleCoroutineException(CoroutineContext coroutineContext, Throwable throwable) {
        // Exceptions are ignored.
    }

    public ErrorHandler(ContextKey contextKey) {
        super(contextKey);
    }
}
