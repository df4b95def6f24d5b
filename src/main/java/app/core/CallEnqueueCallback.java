package app.core;

import com.jinglingmobsec.sdk.http.QdResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the answer of a call that AdConfigClient tracks to the ResultCallback stored for it. The
 * call leaves the map first; a call that cancelAll already dropped reaches no callback.
 */
public class CallEnqueueCallback implements Callback<QdResponse<Object>> {
    public final AdConfigClient client;

    public CallEnqueueCallback(AdConfigClient client) {
        this.client = client;
    }

    @Override
    public void onResponse(Call<QdResponse<Object>> call, Response<QdResponse<Object>> response) {
        ResultCallback callback = take(call);
        if (callback == null) {
            return;
        }
        QdResponse<Object> body = response.body();
        if (body == null) {
            callback.onFailed(false, response.code(), response.message());
        } else if (body.isSuccess()) {
            callback.onSuccess(body.getData() != null ? body.getData() : body.getResult(), body.getStatus(), body.getMsg());
        } else {
            callback.onFailed(false, body.getStatus(), body.getMsg());
        }
    }

    @Override
    public void onFailure(Call<QdResponse<Object>> call, Throwable t) {
        ResultCallback callback = take(call);
        if (callback != null) {
            callback.onFailed(call.isCanceled(), -1, t.getMessage());
        }
    }

    private ResultCallback take(Call call) {
        synchronized (client.callMap) {
            return (ResultCallback) client.callMap.remove(call);
        }
    }
}
