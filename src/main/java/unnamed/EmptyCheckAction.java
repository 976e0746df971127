package unnamed;

public final class EmptyCheckAction implements Handler {

    public final byte kind;

    public final String text;
    public final AppConfig callback;
    public final Handler fb;

    public EmptyCheckAction(String text, AppConfig callback, Handler fb, byte kind) {
        this.kind = kind;

        this.text = text;
        this.callback = callback;
        this.fb = fb;
    }

    @Override
    public final Object handle() {
        // Both kinds act alike. Non-empty text invokes callback with an empty string, and empty
        // text runs fb instead. text must not be null. The result is always Unit.
        switch (kind) {
            case 0:
                if (this.text.length() > 0) {
                    this.callback.invoke("");
                } else {
                    this.fb.handle();
                }
                break;

            default:
                if (this.text.length() > 0) {
                    this.callback.invoke("");
                } else {
                    this.fb.handle();
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
