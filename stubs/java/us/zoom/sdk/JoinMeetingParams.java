// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

public class JoinMeetingParams {

    public String meetingNo;
    public String displayName;
    public String password;
}
