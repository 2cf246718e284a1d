/*
 * Logs a passkey or two-factor open failure as a warning under the Auth tag, using only the
 * throwable's message.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

public suspend inline fun FlowCollector<Action>.logPassKeyOpenThrowable(e: Throwable) {
    Logger.w("Auth", "PassKeyOrTfaOpenAction ${e.message}")
}
