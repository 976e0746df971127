/*
 * Callable whose kind selects what call returns. PLATFORM, with kind 0, builds a fresh runtime
 * object named internal.platform that holds a getVersion method. NOOP, and any other kind, returns
 * null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformInitializer implements Callable {
    public static final PlatformInitializer PLATFORM;
    public static final PlatformInitializer NOOP;
    public final byte kind;

    public PlatformInitializer(byte kind){
        this.kind = kind;
    }
    @Override
    public final Object call() {
        switch (kind){
            case 0 -> {
                RuntimeObject module = new PlatformMethod("internal.platform",(byte) 4);
                PlatformMethod version = new PlatformMethod("getVersion",(byte) 3);
                // Registered under the same name the method was created with, so a lookup of
                // getVersion in the methods map finds it.
                module.methods.put("getVersion",version);
                return module;
            }
            case 1 -> {
                return null;
            }
            default -> {
                return null;
            }
        }}

    static{
        PLATFORM = new PlatformInitializer((byte) 0);
        NOOP = new PlatformInitializer((byte) 1);
    }
}
