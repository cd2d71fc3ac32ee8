/*
 * Single callback that receives a uuid string and a token string.
 */
package com.quanoto.medikaynak.common.js;

public interface CustomCategoryBridge {

    void resolveNative(String uuid, String token);
}
