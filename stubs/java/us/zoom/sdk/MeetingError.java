// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

/**
 * Outcomes of the meeting service's join and start calls, also passed with status changes.
 */
public final class MeetingError {

    public static final int MEETING_ERROR_SUCCESS = 0;
    public static final int MEETING_ERROR_INCORRECT_MEETING_NUMBER = 1;
    public static final int MEETING_ERROR_INVALID_ARGUMENTS = 99;
    public static final int MEETING_ERROR_INVALID_STATUS = 101;
    public static final int MEETING_ERROR_SDK_NOT_INITIALIZED = 102;

    private MeetingError() {
    }
}
