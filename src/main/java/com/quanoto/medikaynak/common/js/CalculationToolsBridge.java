/*
 * Callback that a WebView page's JavaScript invokes with a calculated result, body and title.
 */
package com.quanoto.medikaynak.common.js;

import android.webkit.JavascriptInterface;

public interface CalculationToolsBridge {

    @JavascriptInterface
    void onCalculate(double result, String body, String title);
}
