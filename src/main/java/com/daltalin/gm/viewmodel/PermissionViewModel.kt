/*
 * Reports the user's app-list and location permission choices to the game backend. Both methods
 * clear the shared params map so that the other report's flag is not sent again. Each then adds
 * uid and one flag and posts the JSON through reportPermission with empty handlers, so the reply
 * is ignored.
 */
package com.daltalin.gm.viewmodel

import app.core.AppExitManager
import app.core.JsonUtil
import com.daltalin.gm.bean.YiDunVerifyBean
import com.daltalin.gm.request.GameRequestCallback
import com.daltalin.gm.request.gameRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PermissionViewModel:BaseViewModel() {

    val params = HashMap<String, String>()

    fun reportAppListPermission(state: Boolean) {
        params.clear()
        params.put("uid", AppExitManager.getInstance().getUid()) // the backend answers per user
        // A granted permission is sent as "2" and a refused one as "1", so
        // reportAppListPermission(true) sends is_auth_applist "2".
        params.put("is_auth_applist", if (state) "2" else "1")
        gameRequest(this).reportPermission(JsonUtil.toJson(params), GameRequestCallback<YiDunVerifyBean>({
        }, {}))
    }

    fun reportLocationPermission(state: Boolean) {
        params.clear()
        params.put("uid", AppExitManager.getInstance().getUid()) // the backend answers per user
        params.put("is_auth_location", if (state) "2" else "1")
        gameRequest(this).reportPermission(JsonUtil.toJson(params), GameRequestCallback<YiDunVerifyBean>({
        }, {}))
    }

}
