// Stand-in for the Firebase Analytics measurement SDK's upload batch (play-services-measurement-sdk, not served).
package unnamed;

public class UploadBatch {
}
