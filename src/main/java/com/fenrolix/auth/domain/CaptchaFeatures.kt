/*
 * Lists three captcha features; ordinals follow declaration order, SIGNUP first.
 */
package com.fenrolix.auth.domain

enum class CaptchaFeatures {
    SIGNUP,
    SIGN_IN,
    PW_RESET
}
