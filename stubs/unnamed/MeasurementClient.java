// Stand-in for the Firebase Analytics measurement SDK's client (play-services-measurement-sdk, not served): only the called member.
package unnamed;

public class MeasurementClient {
    public MeasurementService service;
}
