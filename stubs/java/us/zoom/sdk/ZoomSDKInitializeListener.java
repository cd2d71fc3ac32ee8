// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

/**
 * Told of the outcome of {@link ZoomSDK#initialize}.
 */
public interface ZoomSDKInitializeListener {

    /**
     * errorCode is a {@link ZoomError} value; ZOOM_ERROR_SUCCESS means the SDK can be used.
     */
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

    void onZoomAuthIdentityExpired();
}
