// Stand-in for the GeeTest captcha 4 SDK client (not served): there is no captcha service here, so a verification reports the service as offline.
package com.geetest.captcha

import android.content.Context
import android.os.Handler
import android.os.Looper

class GTCaptcha4Client private constructor(private val context: Context) {
    private var captchaId: String? = null
    private var config: GTCaptcha4Config? = null
    private var onSuccess: ((Boolean, String) -> Unit)? = null
    private var onFailure: ((String) -> Unit)? = null
    private var destroyed = false

    fun init(captchaId: String, config: GTCaptcha4Config): GTCaptcha4Client = apply {
        this.captchaId = captchaId
        this.config = config
    }

    fun addOnSuccessListener(listener: (status: Boolean, response: String) -> Unit): GTCaptcha4Client = apply {
        onSuccess = listener
    }

    fun addOnFailureListener(listener: (error: String) -> Unit): GTCaptcha4Client = apply {
        onFailure = listener
    }

    fun verifyWithCaptcha(): GTCaptcha4Client = apply {
        Handler(Looper.getMainLooper()).post {
            if (destroyed) return@post
            if (captchaId.isNullOrEmpty()) {
                onFailure?.invoke("{\"code\":\"-14460\",\"msg\":\"captcha id is empty\"}")
            } else {
                onSuccess?.invoke(true, "{\"captcha_id\":\"$captchaId\",\"isOffline\":true}")
            }
        }
    }

    fun destroy() {
        destroyed = true
        onSuccess = null
        onFailure = null
    }

    companion object {
        @JvmStatic
        fun getClient(context: Context): GTCaptcha4Client = GTCaptcha4Client(context)
    }
}
