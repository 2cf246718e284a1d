/*
 * Singleton action, with no data, that moves the auth reducer into AutoLoginProcessState.
 */
package com.fenrolix.android.domain.domain.auth

object AutoLoginStartedAction : AuthAction()
