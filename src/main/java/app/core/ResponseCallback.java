/*
 * Turns Retrofit results into calls on the listener that RequestOwner holds for the same call,
 * dropping the result when no listener is found. Business success goes to onValueChanged; business
 * failure, HTTP errors and transport failures go to onFlagChanged with a status or code.
 */
package app.core;

import android.text.TextUtils;

import com.garrilix.common.R;
import com.garrilix.common.app.JlApp;
import com.jinglingmobsec.sdk.http.QdResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback implements Callback {
    public final RequestOwner requestOwner;

    public ResponseCallback(RequestOwner requestOwner) {
        this.requestOwner = requestOwner;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        ValueChangeListener listener = RequestOwner.getListener(this.requestOwner, call);
        th.getLocalizedMessage();
        if (listener == null) {
            return;
        }
        JlApp.getInstance().getString(R.string.network_error);
        listener.onFlagChanged(false, -1);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        ValueChangeListener listener = RequestOwner.getListener(this.requestOwner, call);
        if (listener == null) {
            return;
        }
        // The body must be a QdResponse; a null body counts as an HTTP failure and falls through
        // to the code path below.
        if (response.isSuccessful() && response.body() != null) {
            QdResponse body = (QdResponse) response.body();
            if (body.isSuccess()) {
                // Prefer the result payload, fall back to the data payload
                Object value = body.getResult() == null ? body.getData() : body.getResult();
                int status = body.getStatus();
                body.getMsg();
                listener.onValueChanged(value, status);
            } else {
                Object result = body.getResult();
                int status = body.getStatus();
                if (!TextUtils.isEmpty(body.getMsg())) {
                    body.getMsg();
                } else if (result != null) {
                    result.toString();
                }
                listener.onFlagChanged(true, status);
            }
            return;
        }
        // For example a 404 response yields onFlagChanged(false, 404).
        int code = response.code();
        response.message();
        listener.onFlagChanged(false, code);
    }
}
