/*
 * Plain data shapes for a sign-up post: InputDto carries the account fields plus a nullable
 * referral code and captcha response, and ErrorDto returns an error string with optional details.
 */
package com.fenrolix.android.entities

class UserCreate {
    class Post {
        data class InputDto(
            val email: String,
            val lang: String,
            val password: String,
            val passwordConfirmation: String,
            val referralCode: String?,
            val geetestCaptchaResponse: GeeTestCaptchaResponse?
        )
        data class ErrorDto(
            val error: String,
            val errorDetails: ErrorErrorDetailsDto?,
        )
        /**
         * Seven Boolean flags, one per password rule, which ErrorDto holds only when its details
         * are non-null.
         */
        data class ErrorErrorDetailsDto(
            val minLength: Boolean,
            val allowedChar: Boolean,
            val alphaChar: Boolean,
            val upperChar: Boolean,
            val lowerChar: Boolean,
            val numberChar: Boolean,
            val specialChar: Boolean,
        )
    }
}
