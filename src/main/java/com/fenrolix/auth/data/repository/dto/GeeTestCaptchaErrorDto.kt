/*
 * Mutable captcha error holder whose four fields are all nullable and default to null.
 */
package com.fenrolix.auth.data.repository.dto

data class GeeTestCaptchaErrorDto(
    var code: Int? = null,
    var msg: String? = null,
    var desc : GeeTestCaptchaErrorMsgDto? = null,
    var passToken: String? = null,
)
