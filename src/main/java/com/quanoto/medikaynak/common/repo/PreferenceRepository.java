package com.quanoto.medikaynak.common.repo;

/**
 * Declared in Java so callers may use both the property style (token) and the accessor style
 * (getToken/setToken) on the same members.
 */
public interface PreferenceRepository {

    float getFontScale();

    void setFontScale(float value);

    String getToken();

    void setToken(String value);

    /**
     * Read-only, but reading it may also reset requestCount.
     */
    boolean getQueryAllowed();

    long getFirstRequestMillis();

    void setFirstRequestMillis(long value);

    int getRequestCount();

    void setRequestCount(int value);

    String getPushToken();

    void setPushToken(String value);

    /**
     * Resets the stored values to their defaults.
     */
    void clear();
}
