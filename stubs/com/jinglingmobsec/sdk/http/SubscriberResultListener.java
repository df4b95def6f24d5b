// Stand-in for the private security SDK's request listener (com.jinglingmobsec.sdk.http.SubscriberResultListener),
// not served by any registry: only what the app calls.
package com.jinglingmobsec.sdk.http;

import io.reactivex.disposables.Disposable;

public interface SubscriberResultListener<T> {
    void onSubscribe(Disposable d);

    void onSuccess(T t);

    void onError(HttpErrorException e);
}
