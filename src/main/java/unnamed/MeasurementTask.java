/*
 * Wraps one of four measurement-service requests as a ServiceTask. Each constructor stores a
 * payload and a kind code, and execute() switches on that code to cast the payload and call the
 * matching method on client.service. Kind 0 sets measurement enabled with a Boolean and the
 * inherited timestamp; 1 passes an UploadBatch inside a BatchUploadCallback; 2 logs a Throwable as
 * health data; 3 registers an event listener. Only the Throwable constructor passes false to the
 * superclass.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Objects;

public final class MeasurementTask extends ServiceTask {
    public final Object payload;
    public final MeasurementClient client;
    /**
     * Picks the branch in execute(); the constructors set it only to 0 through 3.
     */
    public final byte kind;

    public MeasurementTask(MeasurementClient client, Throwable throwable) {
        super(client, false);
        this.kind = 2;
        this.payload = throwable;
        this.client = client;
    }

    @Override
    public final void execute() throws RemoteException {
        // Each branch re-reads client.service and fails in Preconditions.checkNotNull if it is
        // null, so the service must be bound before execute() runs.
        switch (kind) {
            case 1: {
                MeasurementService service = client.service;
                Preconditions.checkNotNull(service);
                UploadBatch batch = (UploadBatch) payload;
                service.retrieveAndUploadBatches(new BatchUploadCallback(this, batch));
            }       return;
            case 2: {
                MeasurementService service = client.service;
                Preconditions.checkNotNull(service);
                Throwable cause = (Throwable) payload;
                service.logHealthData(5, "Error with data collection. Data lost.",
                        ObjectWrapper.wrap(cause),
                        ObjectWrapper.wrap(null),
                        ObjectWrapper.wrap(null));
            }       return;
            // Reached for kind 3, the listener constructor.
            default: {
                MeasurementService service = client.service;
                Preconditions.checkNotNull(service);
                service.registerOnMeasurementEventListener((MeasurementEventListener) payload);
            }       return;
            // As the last case it needs no return; the Boolean payload is unboxed here, so a null
            // enable would throw.
            case 0: {
                MeasurementService service = client.service;
                Preconditions.checkNotNull(service);
                service.setMeasurementEnabled((Boolean) payload, timestamp);
            }
        }
    }

    public MeasurementTask(MeasurementClient client, MeasurementEventListener listener) {
        super(client, true);
        this.kind = 3;
        this.payload = listener;
        // Only the listener and Boolean constructors check client for null up front.
        Objects.requireNonNull(client);
        this.client = client;
    }

    public MeasurementTask(MeasurementClient client, Boolean enable) {
        super(client, true);
        this.kind = 0;
        this.payload = enable;
        Objects.requireNonNull(client);
        this.client = client;
    }

    public MeasurementTask(MeasurementClient client, UploadBatch uploadBatch) {
        super(client, true);
        this.kind = 1;
        this.payload = uploadBatch;
        this.client = client;
    }
}
