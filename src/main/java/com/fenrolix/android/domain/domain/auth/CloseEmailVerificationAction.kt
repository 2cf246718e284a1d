/*
 * Auth action carrying an email and password, usable wherever LoginInfo is expected.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

data class CloseEmailVerificationAction(override val email: String, override val pwd: Password): AuthAction(), LoginInfo
