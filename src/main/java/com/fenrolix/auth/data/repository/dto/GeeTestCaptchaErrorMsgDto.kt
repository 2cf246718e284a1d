/*
 * Nested error detail holding one optional description string, null by default.
 */
package com.fenrolix.auth.data.repository.dto

data class GeeTestCaptchaErrorMsgDto(
    var description: String? = null,
)
