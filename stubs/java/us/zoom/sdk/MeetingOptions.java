// A plain stand-in for Zoom's meeting SDK (not served here).
package us.zoom.sdk;

/**
 * Options of the meeting screen shown when a meeting is joined or started.
 */
public class MeetingOptions {
}
