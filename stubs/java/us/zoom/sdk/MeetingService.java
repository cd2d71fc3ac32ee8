// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Joins and starts meetings. Nothing is networked: a call is checked (SDK initialized, no meeting
 * in progress, a meeting number of 9 to 11 digits, a host's tokens) and its outcome reported to
 * the listeners on the main thread, FAILED with the MeetingError if a check fails. The call
 * returns the same MeetingError. No meeting screen opens, so the user is back in the app at once:
 * an entered meeting reports CONNECTING and INMEETING, then DISCONNECTING and IDLE as the user
 * leaves it.
 */
public final class MeetingService {

    private final ZoomSDK sdk;
    private final Handler mainHandler;
    private final CopyOnWriteArraySet<MeetingServiceListener> listeners = new CopyOnWriteArraySet<>();
    private final InMeetingService inMeetingService = new InMeetingService(this);
    private long lastUserId;
    private MeetingStatus meetingStatus = MeetingStatus.MEETING_STATUS_IDLE;

    MeetingService(ZoomSDK sdk, Handler mainHandler) {
        this.sdk = sdk;
        this.mainHandler = mainHandler;
    }

    public void addListener(MeetingServiceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public synchronized MeetingStatus getMeetingStatus() {
        return meetingStatus;
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params) {
        return joinMeetingWithParams(context, params, new JoinMeetingOptions());
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (params == null) {
            return fail(MeetingError.MEETING_ERROR_INVALID_ARGUMENTS);
        }
        return enter(params.meetingNo, params.displayName, true);
    }

    /**
     * A host start without login needs the host's ZAK and token.
     */
    public int startMeetingWithParams(Context context, StartMeetingParams params, StartMeetingOptions options) {
        if (params == null) {
            return fail(MeetingError.MEETING_ERROR_INVALID_ARGUMENTS);
        }
        boolean hasCredentials = true;
        String displayName = null;
        if (params instanceof StartMeetingParamsWithoutLogin) {
            StartMeetingParamsWithoutLogin host = (StartMeetingParamsWithoutLogin) params;
            hasCredentials = !TextUtils.isEmpty(host.zoomAccessToken) && !TextUtils.isEmpty(host.zoomToken);
            displayName = host.displayName;
        }
        return enter(params.meetingNo, displayName, hasCredentials);
    }

    InMeetingService getInMeetingService() {
        return inMeetingService;
    }

    private int enter(String meetingNo, String displayName, boolean hasCredentials) {
        if (!sdk.isInitialized()) {
            return fail(MeetingError.MEETING_ERROR_SDK_NOT_INITIALIZED);
        }
        synchronized (this) {
            if (meetingStatus != MeetingStatus.MEETING_STATUS_IDLE && meetingStatus != MeetingStatus.MEETING_STATUS_FAILED) {
                // The meeting in progress goes on; the call is refused without a status change.
                return MeetingError.MEETING_ERROR_INVALID_STATUS;
            }
        }
        String digits = meetingNo == null ? "" : meetingNo.replace(" ", "").replace("-", "");
        if (!digits.matches("[0-9]{9,11}")) {
            return fail(MeetingError.MEETING_ERROR_INCORRECT_MEETING_NUMBER);
        }
        if (!hasCredentials) {
            return fail(MeetingError.MEETING_ERROR_INVALID_ARGUMENTS);
        }
        long userId;
        synchronized (this) {
            meetingStatus = MeetingStatus.MEETING_STATUS_CONNECTING;
            userId = ++lastUserId;
        }
        inMeetingService.enter(userId, displayName);
        report(MeetingStatus.MEETING_STATUS_CONNECTING, MeetingError.MEETING_ERROR_SUCCESS);
        report(MeetingStatus.MEETING_STATUS_INMEETING, MeetingError.MEETING_ERROR_SUCCESS);
        report(MeetingStatus.MEETING_STATUS_DISCONNECTING, MeetingError.MEETING_ERROR_SUCCESS);
        report(MeetingStatus.MEETING_STATUS_IDLE, MeetingError.MEETING_ERROR_SUCCESS);
        return MeetingError.MEETING_ERROR_SUCCESS;
    }

    private int fail(int error) {
        report(MeetingStatus.MEETING_STATUS_FAILED, error);
        return error;
    }

    /**
     * The status is applied and its listeners told in posting order on the main thread.
     */
    private void report(MeetingStatus status, int error) {
        mainHandler.post(() -> {
            synchronized (this) {
                meetingStatus = status;
            }
            for (MeetingServiceListener listener : listeners) {
                listener.onMeetingStatusChanged(status, error, error);
            }
        });
    }
}
