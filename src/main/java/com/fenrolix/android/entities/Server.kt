/*
 * Nests a data class under Server.Get holding one required string and three nullable strings.
 */
package com.fenrolix.android.entities

class Server {
    class Get {
        data class OutputDto(
            val androidCaptchaSiteKey: String,
            val geetestCaptchaAndroidUserAuthPublicId: String?,
            val geetestCaptchaAndroidUserCreatePublicId: String?,
            val geetestCaptchaAndroidPwResetPublicId: String?,
        )
    }
}
