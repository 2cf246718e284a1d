/*
 * Handles an HTTP failure of the login that follows SSO sign-up by dismissing the open dialog,
 * then logging a warning with the exception.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.message.DismissDialogAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.onLoginErrorAfterSso(e: HttpResponseException) {
    emit(DismissDialogAction)
    Logger.w("Auth", "Login error after Google SSO SignUp. e = $e")
}
