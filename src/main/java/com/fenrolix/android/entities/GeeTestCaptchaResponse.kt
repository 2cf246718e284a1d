/*
 * Groups five GeeTest captcha result fields, each a plain string.
 */
package com.fenrolix.android.entities

data class GeeTestCaptchaResponse(
    val lotNumber: String,
    val passToken: String,
    val genTime: String,
    val captchaOutput: String,
    val deviceType: String
)
