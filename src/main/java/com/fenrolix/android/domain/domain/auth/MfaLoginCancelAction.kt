/*
 * Payload-free singleton AuthAction, compared by identity since it is a plain object.
 */
package com.fenrolix.android.domain.domain.auth

object MfaLoginCancelAction: AuthAction()
