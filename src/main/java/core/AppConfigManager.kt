/*
 * Fetches the app configuration through the login call and stores it on arrival. requestConfig
 * sends device id, channel and uid; a good response goes to onConfigLoaded, which sets
 * AppConfigHolder, persists the bean as JSON, saves the game URL and account-deletion link, and
 * then fires appConfigLoaded. Only after that does the callback hear onSuccess; every other
 * outcome reaches callback.onFail.
 */
package core

import app.core.AppConfigHolder
import app.core.AppExitManager
import app.core.ConfigHolder
import app.core.DeviceInfo
import app.core.KvStore
import com.garrilix.common.app.AppEvents
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.AppConfigBean
import com.gm.home.viewmodel.HomeApi
import com.google.gson.Gson
import com.jinglingmobsec.sdk.http.QdResponse
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 应用配置：config 为当前配置；requestConfig 重新登录拉取配置，结果交给 callback
 */
class AppConfigManager(private val callback: ConfigCallback) {

    fun requestConfig() {
        val params = mapOf(
            "device_id" to DeviceInfo.androidId,
            "channel" to JlApp.instance.channelId,
            "uid" to AppExitManager.getInstance().getUid(),
        )
        RetrofitApiManager.getInstance().getApiService(HomeApi::class.java).login(params)
            .enqueue(object : Callback<QdResponse<AppConfigBean>> {
                override fun onResponse(call: Call<QdResponse<AppConfigBean>>, response: Response<QdResponse<AppConfigBean>>) {
                    val body = response.body()
                    val bean = body?.data
                    // A missing body, a body not marked successful, or one without data all count
                    // as failure; the server's msg is preferred, else the HTTP status message.
                    if (body == null || !body.isSuccess || bean == null) {
                        callback.onFail(body?.msg ?: response.message())
                        return
                    }
                    // Storing runs first, so when onSuccess fires the config and its persisted
                    // copy are already in place.
                    onConfigLoaded(bean)
                    callback.onSuccess()
                }

                override fun onFailure(call: Call<QdResponse<AppConfigBean>>, t: Throwable) {
                    // A network or parse failure without a message reports an empty string.
                    callback.onFail(t.message ?: "")
                }
            })
    }

    companion object {
        @JvmStatic
        val config: AppConfigBean
            get() = AppConfigHolder.config

        /**
         * 配置到达：保存配置、游戏地址与注销页地址，并通知观察 appConfigLoaded 的页面
         */
        @JvmStatic
        fun onConfigLoaded(bean: AppConfigBean) {
            AppConfigHolder.config = bean
            AppKV.putString("config_data", Gson().toJson(bean))
            AppKV.putBoolean("is_config_success", true)
            // The game URL is saved only when it starts with http; a null or other value keeps the
            // stored one.
            if (bean.game_web_url?.startsWith("http") == true) {
                AppKV.putString("KEY_GM_URL", bean.game_web_url)
            }
            // The account-deletion page (LogOutFragment) loads the settings' link from here.
            KvStore.putString("KEY_DESTROY_ACCOUNT_LINK", ConfigHolder.settings.defaults.destroyAccount)
            AppEvents.getInstance().appConfigLoaded.value = true
        }
    }
}
