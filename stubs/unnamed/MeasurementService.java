// Stand-in for the Firebase Analytics measurement service interface (play-services-measurement-sdk, not served): only the called members.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MeasurementService {
    void retrieveAndUploadBatches(BatchUploadCallback callback) throws RemoteException;

    void logHealthData(int severity, String message, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third) throws RemoteException;

    void registerOnMeasurementEventListener(MeasurementEventListener listener) throws RemoteException;

    void setMeasurementEnabled(boolean enabled, long timestamp) throws RemoteException;
}
