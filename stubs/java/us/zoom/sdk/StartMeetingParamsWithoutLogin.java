// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

/**
 * Starts a meeting as its host with tokens of the host's account, without signing in.
 */
public class StartMeetingParamsWithoutLogin extends StartMeetingParams {

    public String userId;
    /** The host's ZAK. */
    public String zoomAccessToken;
    public String zoomToken;
    public int userType;
    public String displayName;
}
