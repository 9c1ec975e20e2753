// Stand-in for the Tencent place-search service (lbssearch), which can't be had here: receives a search answer.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String errorMessage, Throwable throwable);
}
