/*
 * Models each outcome of an authentication attempt as one sealed hierarchy, so a when expression
 * over UserAuthDto can be checked for covering every case.
 */
package com.fenrolix.android.entities

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.webauthn.WebAuthnAuthResponseVO

sealed class UserAuthDto {
    /**
     * Singleton with no fields; match it by type or identity.
     */
    object RequestRecaptchaResponseToken: UserAuthDto()
    data class BasicUserAuthDto constructor(
        val user: UserVO
    ): UserAuthDto()
    data class TfaUserAuthDto constructor(
        val tempToken: String
    ): UserAuthDto()
    /**
     * Both fields are nullable, so either the session key or the token may be absent.
     */
    data class RequireMFAUserAuthDto constructor(
        val sessionKey: WebAuthnAuthResponseVO.SessionKey?,
        val authToken: String?,
    ): UserAuthDto()

    /**
     * Failure outcomes keep the HTTP error code next to their detail fields.
     */
    data class EmailNotVerified constructor(
        val email: String,
        val httpErrorCode: Int,
    ): UserAuthDto()
    data class PasswordNotMatching constructor(val httpErrorCode: Int): UserAuthDto()
    data class AlreadySignedUpUsingSocial constructor(val provider: String, val httpErrorCode: Int): UserAuthDto()
}
