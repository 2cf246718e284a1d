/*
 * Auth action with no payload, declared as a plain object rather than a data object.
 */
package com.fenrolix.android.domain.domain.auth

object StartMfaLoginAction : AuthAction()
