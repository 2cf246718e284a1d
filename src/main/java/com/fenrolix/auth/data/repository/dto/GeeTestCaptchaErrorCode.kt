/*
 * Named captcha error codes, each holding its integer value in the code property.
 */
package com.fenrolix.auth.data.repository.dto

enum class GeeTestCaptchaErrorCode(
    val code: Int
){
    UNSUPPORTED(0),
    SESSION_CANCELED(-14460)
}
