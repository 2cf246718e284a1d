/*
 * Auth action carrying an email and Password, exposed through its LoginInfo overrides.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

data class CaptchaFailedForResendMailAction(
    override val email: String,
    override val pwd: Password
): AuthAction(), LoginInfo
