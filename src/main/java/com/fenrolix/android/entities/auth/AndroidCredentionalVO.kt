/*
 * Holds Geetest captcha public IDs for three flows (user auth, user creation and password reset);
 * empty() gives a placeholder with all three blank.
 */
package com.fenrolix.android.entities.auth

data class AndroidCredentionalVO(
    val geetestCaptchaAndroidUserAuthPublicId: String,
    val geetestCaptchaAndroidUserCreatePublicId: String,
    val geetestCaptchaAndroidPwResetPublicId: String
) {
    companion object {
        fun empty() = AndroidCredentionalVO(
            geetestCaptchaAndroidUserAuthPublicId = "",
            geetestCaptchaAndroidUserCreatePublicId = "",
            geetestCaptchaAndroidPwResetPublicId = ""
        )
    }
}
