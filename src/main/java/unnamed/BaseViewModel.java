/*
 * Base view model that passes the host's context up to AbstractHolder and returns the host's state
 * after Host.validate checks it.
 */
package unnamed;

public abstract class BaseViewModel extends AbstractHolder {
    public final Host host;

    public BaseViewModel(Host host) {
        super(host.context);
        this.host = host;
    }

    public final HostState getHostState() {
        HostState hostState = this.host.state;
        Host.validate(hostState);
        return hostState;
    }
}
