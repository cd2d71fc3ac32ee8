/*
 * Wraps a Retrofit response as an error by passing it to retrofit2.HttpException.
 */
package com.quanoto.medikaynak.net.factory;

import retrofit2.Response;

public final class HttpException extends retrofit2.HttpException {
    public HttpException(Response<?> response) {
        super(response);
    }
}
