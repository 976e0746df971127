// Stand-in for the Firebase Analytics measurement SDK's batch upload callback (play-services-measurement-sdk, not served).
package unnamed;

public class BatchUploadCallback {
    public final MeasurementTask task;
    public final UploadBatch batch;

    public BatchUploadCallback(MeasurementTask task, UploadBatch batch) {
        this.task = task;
        this.batch = batch;
    }
}
