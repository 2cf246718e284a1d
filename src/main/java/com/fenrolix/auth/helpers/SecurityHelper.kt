/*
 * Contracts split by scope: App-level setup and suspending token retrieval, where null means no
 * token, and an Activity-level GeeTest captcha check reporting through success and error
 * callbacks.
 */
package com.fenrolix.auth.helpers

import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorDto
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto
import com.fenrolix.auth.domain.CaptchaFeatures

interface SecurityHelper {

    interface App {
        fun initFirebase()
        suspend fun getToken(): String?
    }

    interface Activity {
        fun geeTestCaptchaVerify(
            captchaId: String,
            onSuccess: (GeeTestCaptchaRequestDto) -> Unit,
            onError: (GeeTestCaptchaErrorDto) -> Unit,
            features: CaptchaFeatures
        )
    }
}
