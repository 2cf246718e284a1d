/*
 * Request shape for signing up from a token, with a nullable referral code and captcha response.
 */
package com.fenrolix.android.entities

class UserCreateBySocial {
    class Post {
        data class InputDto(
            val token: String,
            val referralCode: String?,
            val geetestCaptchaResponse: GeeTestCaptchaResponse?,
            val lang: String,
        )
    }
}
