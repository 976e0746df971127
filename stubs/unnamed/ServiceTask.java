// Stand-in for the Firebase Analytics measurement SDK's service task base (play-services-measurement-sdk, not served): only the called members.
package unnamed;

import android.os.RemoteException;

public abstract class ServiceTask implements Runnable {
    public final long timestamp;
    public final MeasurementClient client;
    public final boolean reportErrors;

    public ServiceTask(MeasurementClient client, boolean reportErrors) {
        this.client = client;
        this.reportErrors = reportErrors;
        this.timestamp = System.currentTimeMillis();
    }

    public abstract void execute() throws RemoteException;

    @Override
    public void run() {
        try {
            execute();
        } catch (RemoteException e) {
            if (reportErrors) {
                new MeasurementTask(client, e).run();
            }
        }
    }
}
