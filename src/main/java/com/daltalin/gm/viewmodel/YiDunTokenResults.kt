/*
 * Turns the server's answer to a token upload into a single pass or fail result. Every outcome
 * goes through YiDunViewModel.finishWithCode with the caller's terminal flag. If a timeout has
 * already finished the check, a late answer is ignored. The three public builders are identical.
 */
package com.daltalin.gm.viewmodel

import com.jinglingmobsec.sdk.http.QdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 风控 token 上报的结果：服务端接受即检测通过
 */
private fun tokenResult(terminal: AtomicBoolean, timeoutMs: Long, errorCode: Int, callback: (Boolean) -> Unit) =
    object : Callback<QdResponse<Any>> {
        // Taken when the callback is built, so the elapsed time includes the whole request.
        private val start = System.currentTimeMillis()

        override fun onResponse(call: Call<QdResponse<Any>>, response: Response<QdResponse<Any>>) {
            val body = response.body()
            // Passes only when the body reports success. The logged code is the body status, or
            // the HTTP code when there is no body.
            YiDunViewModel.finishWithCode(
                terminal, timeoutMs, errorCode, callback, body?.isSuccess == true,
                body?.status ?: response.code(), System.currentTimeMillis() - start
            )
        }

        override fun onFailure(call: Call<QdResponse<Any>>, t: Throwable) {
            // -5 marks a network or parsing failure in the log.
            YiDunViewModel.finishWithCode(terminal, timeoutMs, errorCode, callback, false, -5, System.currentTimeMillis() - start)
        }
    }

fun oaidTokenResult(terminal: AtomicBoolean, timeoutMs: Long, errorCode: Int, callback: (Boolean) -> Unit) =
    tokenResult(terminal, timeoutMs, errorCode, callback)

fun gameTokenResult(terminal: AtomicBoolean, timeoutMs: Long, errorCode: Int, callback: (Boolean) -> Unit) =
    tokenResult(terminal, timeoutMs, errorCode, callback)

fun eventTokenResult(terminal: AtomicBoolean, timeoutMs: Long, errorCode: Int, callback: (Boolean) -> Unit) =
    tokenResult(terminal, timeoutMs, errorCode, callback)
