// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * The process-wide SDK. Nothing is networked: initialize accepts a token shaped as a JWT (three
 * dot-separated parts) and reports the outcome to its listener on the main thread.
 */
public final class ZoomSDK {

    private static ZoomSDK instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MeetingService meetingService = new MeetingService(this, mainHandler);
    private volatile boolean initialized;

    private ZoomSDK() {
    }

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        final int result;
        if (context == null || params == null || !isJwtShaped(params.jwtToken)) {
            result = ZoomError.ZOOM_ERROR_INVALID_ARGUMENTS;
        } else {
            initialized = true;
            result = ZoomError.ZOOM_ERROR_SUCCESS;
        }
        if (listener != null) {
            mainHandler.post(() -> listener.onZoomSDKInitializeResult(result, result));
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Always given; its calls fail while the SDK is not initialized.
     */
    public MeetingService getMeetingService() {
        return meetingService;
    }

    /**
     * The user's side of the meeting in progress; null while the SDK is not initialized.
     */
    public InMeetingService getInMeetingService() {
        return initialized ? meetingService.getInMeetingService() : null;
    }

    private static boolean isJwtShaped(String token) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            return false;
        }
        for (String part : parts) {
            if (part.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
