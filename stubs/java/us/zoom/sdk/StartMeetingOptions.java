// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

public class StartMeetingOptions extends MeetingOptions {
}
