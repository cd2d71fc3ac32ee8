// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

/**
 * The user's side of the meeting in progress: the id and the name the user has in it.
 */
public final class InMeetingService {

    private final MeetingService meetingService;
    private long myUserId;
    private String myName;

    InMeetingService(MeetingService meetingService) {
        this.meetingService = meetingService;
    }

    /**
     * Called by the meeting service when the user enters a meeting under a new id.
     */
    synchronized void enter(long userId, String displayName) {
        myUserId = userId;
        myName = displayName;
    }

    /**
     * The user's id in the meeting in progress, 0 when there is none.
     */
    public synchronized long getMyUserID() {
        return meetingService.getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING ? myUserId : 0;
    }

    /**
     * Renames the user; only the user's own id, a non-empty name and a meeting in progress succeed.
     */
    public synchronized boolean changeName(String inputName, long userId) {
        if (inputName == null || inputName.trim().isEmpty() || userId == 0 || userId != getMyUserID()) {
            return false;
        }
        myName = inputName.trim();
        return true;
    }
}
