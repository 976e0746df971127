// Stand-in for Firebase Sessions' installation id (the build cannot have Firebase): the installation id and its auth token.
package unnamed;

public final class InstallationInfo {
    public final String fid;
    public final String authToken;

    public InstallationInfo(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }
}
