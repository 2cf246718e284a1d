/*
 * Turns price-alert setting requests into response actions for the app state. The init block
 * passes this processor to MergedActionFlowTransform, along with a scope on
 * PrexDispatchers.default. Each transformer property handles one action type. Public-flow requests
 * subscribe to the swap-detail websocket, and metadata requests load the instrument from the
 * snapshot repository. Alert submission is delegated to RequestSettingPriceAlertTransformer. HTTP
 * failures become ResponsePriceAlertSettingErrorAction, which the error transformer shows as a
 * snackbar.
 */
package com.fenrolix.order.domain.alert.setting

import kotlinx.coroutines.flow.emitAll
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.alert.repository.AlertRepository
import com.fenrolix.order.domain.alert.router.AlertRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The constructor's HttpErrorHandler is delegated to so that catchHttpError is available inside
 * the transformers.
 */
class PriceAlertSettingActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    alertRepository: AlertRepository,
    webSocketRepository: WebSocketRepository,
    snapshotRepository: SnapshotRepository,
    messageHandler: MessageHandler,
    alertRouter: AlertRouter,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    init {
        val coroutineScope = CoroutineScope(PrexDispatchers.default)
        actionProcessor = MergedActionFlowTransform(coroutineScope, this)
    }

    internal var requestSettingPriceAlertJob: Job? = null

    internal val requestPublicFlow = actionTransformer<RequestPriceAlertSettingPublicFlowAction> {
        flow {
            // The symbol is subscribed under the requester before the table flow is handed out, so
            // the flow carries that symbol's updates.
            webSocketRepository.pSwapDetailSubscriber.subscribeMessage(
                requester = it.requester,
                key = it.symbol,
            )
            val pSwapDetailFlow = webSocketRepository.table.pSwapDetailFlow

            emit(ResponsePriceAlertSettingPublicFlowAction(pSwapDetailFlow = pSwapDetailFlow))
        }.catch {
            Logger.w("PriceAlert", "requestPublicFlow exception ${it.message}")
        }
    }

    internal val requestPublicMetaData = actionTransformer<RequestPriceAlertSettingPublicMetaDataAction> {
        flow {
            val instrument = snapshotRepository.getInstrument(symbol = it.symbol)
            emit(
                ResponsePriceAlertSettingPublicMetaDataAction(
                    instrumentVO = instrument,
                    type = it.type,
                ),
            )
        }.catchHttpError { e ->
            emit(ResponsePriceAlertSettingErrorAction(message = e.message))
        }.catch {
            Logger.w("PriceAlert", "requestPublicMetaData exception ${it.message}")
        }
    }

    internal val requestSettingPriceAlert = actionTransformer<RequestSettingPriceAlertAction> {
        flow {
            // Every action produced by the delegated transformer is forwarded unchanged. The
            // transformer receives this processor itself.
            emitAll(
                RequestSettingPriceAlertTransformer(
                    processor = this@PriceAlertSettingActionProcessor,
                    alertRepository = alertRepository,
                    messageHandler = messageHandler,
                    alertRouter = alertRouter,
                )(it)
            )
        }
    }

    internal val error = actionTransformer<ResponsePriceAlertSettingErrorAction> {
        flow {
            // A null message falls back to "Unknown error". The flow emits nothing, so showing the
            // snackbar ends the chain.
            messageHandler.showBasicSnackBarAction(iconType = LocalStartIconType.FAILURE, message = it.message ?: "Unknown error")
        }
    }
}
