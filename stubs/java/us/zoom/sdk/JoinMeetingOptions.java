// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

public class JoinMeetingOptions extends MeetingOptions {

    /** Skips the registration dialog a webinar may show before joining. */
    public boolean no_webinar_register_dialog;
}
