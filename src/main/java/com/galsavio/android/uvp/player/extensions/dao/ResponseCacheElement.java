/*
 * Wraps an OkHttp response and reads its whole body into a byte array once, during construction,
 * so the bytes can be handed out again through getResponseBody.
 */
package com.galsavio.android.uvp.player.extensions.dao;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseCacheElement {

    public Response response = null;
    public byte[] responseBody = null;

    public ResponseCacheElement(Response response) {
        super();
        try {
            this.response = response;
            ResponseBody responseBody1 = response.body();
            if (responseBody1 != null) {
                responseBody = responseBody1.bytes();
            }
        } catch (Exception e) {
            // Any failure while reading leaves the byte array null; the response reference set
            // just before it is kept.
            responseBody = null;
        }
    }

    public Response getResponse() {
        return response;
    }

    public byte[] getResponseBody() {
        return responseBody;
    }

}
