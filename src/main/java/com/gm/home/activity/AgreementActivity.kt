/*
 * Shows the agreement on first launch. onCreate starts loadAgreement, which asks the backend for
 * the agreement text and retries every two seconds until a response carries data. It then stores
 * the bean and posts a type-1 AgreementRunnable to show the dialog. enterMain posts a type-0
 * runnable and then a type-2 runnable that leaves for the main page.
 */
package com.gm.home.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.AgreementRunnable
import app.core.StartupFlow
import com.daltalin.gm.viewmodel.YiDunViewModel
import com.garrilix.common.bean.AgreementBean
import com.gm.home.dialog.UserAgreementDialog
import com.gm.home.viewmodel.HomeApi
import com.home.activity.R
import com.jinglingmobsec.sdk.http.QdResponse
import com.jinglingmobsec.sdk.http.RetrofitApiManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shown on a first launch: loads the agreement text and shows the user agreement dialog
 * (AgreementRunnable type 1). Agreeing enters the main page (AgreementRunnable type 2).
 */
class AgreementActivity : AppCompatActivity() {
    var isForeground = false
    /**
     * When set, the next onResume clears it and calls enterMain.
     */
    var pendingEnter = false
    var isLeaving = false
    var yiDunViewModel: YiDunViewModel? = null
    var showAgreementTask: AgreementRunnable? = null
    var startTask: AgreementRunnable? = null
    var userAgreementDialog: UserAgreementDialog? = null
    var agreementBean: AgreementBean? = null
    /**
     * Guards enterMain so repeated calls leave for the main page only once.
     */
    val isStarting = AtomicBoolean(false)
    var startupFlow: StartupFlow? = null
    /**
     * Main-looper handler; onDestroy clears it, which cancels pending retries and runnables.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement)
        yiDunViewModel = YiDunViewModel()
        loadAgreement()
    }

    private fun loadAgreement() {
        RetrofitApiManager.getInstance().getApiService(HomeApi::class.java).agreement()
            .enqueue(object : Callback<QdResponse<AgreementBean>> {
                override fun onResponse(call: Call<QdResponse<AgreementBean>>, response: Response<QdResponse<AgreementBean>>) {
                    val bean = response.body()?.data
                    // A missing body or null data is handled like a network failure, so it is
                    // retried too.
                    if (bean == null) {
                        onFailure(call, IllegalStateException(response.message()))
                        return
                    }
                    agreementBean = bean
                    showAgreementTask = AgreementRunnable(this@AgreementActivity, 1)
                    handler.post(showAgreementTask!!)
                }

                override fun onFailure(call: Call<QdResponse<AgreementBean>>, t: Throwable) {
                    // A failure leads to a new request two seconds later, repeating without limit
                    // while the activity is not finishing.
                    if (!isFinishing) handler.postDelayed({ loadAgreement() }, 2000L)
                }
            })
    }

    /** Leaves for the main page, once. */
    fun enterMain() {
        // Only the first caller flips the flag from false to true; later calls return here.
        if (!isStarting.compareAndSet(false, true)) return
        isLeaving = true
        // The OAID-scene risk token goes to the backend only once the user has agreed.
        handler.post(AgreementRunnable(this, 0))
        // It is posted after the type-0 runnable, so the main looper runs that one first.
        startTask = AgreementRunnable(this, 2)
        handler.post(startTask!!)
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
        if (pendingEnter) {
            // It is cleared first so the deferred enter is not repeated on a later resume.
            pendingEnter = false
            enterMain()
        }
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    override fun onDestroy() {
        // It runs before super.onDestroy so no queued retry or runnable reaches a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
