// Stand-in for the Firebase Analytics measurement event listener (play-services-measurement-sdk, not served).
package unnamed;

public interface MeasurementEventListener {
}
