/*
 * Turns a throwable into an ErrorAction emitted downstream, using a fixed "Unknown Error" text
 * when the throwable carries no message.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal class RequestWalletDepositFailureHandler {
    constructor()

    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        val message = e.message ?: "Unknown Error"
        collector.emit(ErrorAction(msg = message))
    }
}
