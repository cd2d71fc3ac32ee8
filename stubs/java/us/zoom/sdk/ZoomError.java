// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

/**
 * Outcomes of {@link ZoomSDK#initialize}.
 */
public final class ZoomError {

    public static final int ZOOM_ERROR_SUCCESS = 0;
    public static final int ZOOM_ERROR_INVALID_ARGUMENTS = 1;

    private ZoomError() {
    }
}
