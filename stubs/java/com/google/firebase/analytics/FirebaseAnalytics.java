// A plain stand-in for Firebase Analytics' FirebaseAnalytics (Firebase Analytics is not served here).
// It records nothing outside the process: events and user properties go to the log only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks names as the service would (1 to 40 letters, digits or underscores, starting with a
 * letter; values of user properties up to 36 characters) and drops what fails, keeps the user
 * properties and the user id in memory and logs each accepted event with them.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FA";
    private static final int MAX_NAME_LENGTH = 40;
    private static final int MAX_USER_PROPERTY_NAME_LENGTH = 24;
    private static final int MAX_USER_PROPERTY_VALUE_LENGTH = 36;

    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!isValidName(name, MAX_NAME_LENGTH)) {
            Log.w(TAG, "Event dropped, invalid name: " + name);
            return;
        }
        Map<String, String> properties;
        String user;
        synchronized (this) {
            properties = new HashMap<>(userProperties);
            user = userId;
        }
        Log.i(TAG, "Event " + name + " " + (params != null ? params.toString() : "{}") + " user " + user + " " + properties);
    }

    /**
     * A null value clears the property.
     */
    public void setUserProperty(String name, String value) {
        if (!isValidName(name, MAX_USER_PROPERTY_NAME_LENGTH)) {
            Log.w(TAG, "User property dropped, invalid name: " + name);
            return;
        }
        if (value != null && value.length() > MAX_USER_PROPERTY_VALUE_LENGTH) {
            Log.w(TAG, "User property dropped, value too long: " + name);
            return;
        }
        synchronized (this) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
    }

    /**
     * The id events are logged under; null logs them without one.
     */
    public synchronized void setUserId(String id) {
        userId = id;
    }

    private static boolean isValidName(String name, int maxLength) {
        return name != null && name.length() <= maxLength && name.matches("[A-Za-z][A-Za-z0-9_]*");
    }
}
