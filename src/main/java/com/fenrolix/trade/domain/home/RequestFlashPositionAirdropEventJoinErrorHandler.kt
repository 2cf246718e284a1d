/*
 * Handles a failed airdrop join: it emits a failure action into the same flow, shows a failure
 * snackbar asking the user to retry later, and logs the exception message as a warning.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.message.MessageHandler
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.requestFlashPositionAirdropEventJoinErrorHandler(
    e: Throwable,
    messageHandler: MessageHandler,
) {
    emit(TradeHomeFlashPositionAirdropEventJoinFailureAction)
    messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.FAILURE,
        message = "Your registration could not be completed. Please try again later.",
    )
    Logger.w("Trade", "Error in requestFlashPositionAirdropEventJoin: ${e.message}")
}
