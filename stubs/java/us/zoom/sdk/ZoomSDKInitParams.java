// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

public class ZoomSDKInitParams {

    /** The app's signed token (a JWT); initialization fails without one. */
    public String jwtToken;
}
