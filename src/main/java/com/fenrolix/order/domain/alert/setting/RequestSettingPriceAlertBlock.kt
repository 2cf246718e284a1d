/*
 * Posts the action's alert, then shows a success snackbar and navigates to the alert list for its
 * symbol, in that order. The work runs in a child job recorded on the shared processor, and
 * coroutineScope makes invoke suspend until that job finishes. An exception from postAlert skips
 * the snackbar and navigation and propagates to the caller.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.order.domain.alert.repository.AlertRepository
import com.fenrolix.order.domain.alert.router.AlertRouter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RequestSettingPriceAlertBlock(
    private val processor: PriceAlertSettingActionProcessor,
    private val alertRepository: AlertRepository,
    private val action: RequestSettingPriceAlertAction,
    private val messageHandler: MessageHandler,
    private val alertRouter: AlertRouter,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) = coroutineScope {
        // While an earlier job is still active this call does nothing, and a null job counts as
        // inactive.
        if (processor.requestSettingPriceAlertJob?.isActive.orFalse()) {
            return@coroutineScope
        }
        processor.requestSettingPriceAlertJob = launch {
            alertRepository.postAlert(action.alertVO)
            messageHandler.showBasicSnackBarAction(
                iconType = LocalStartIconType.SUCCESS,
                message = "Your price alert has been added.",
            )
            alertRouter.navigateToAlertList(action.alertVO.symbol, false)
        }
    }
}
