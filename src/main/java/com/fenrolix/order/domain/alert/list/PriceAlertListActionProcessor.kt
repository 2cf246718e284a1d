/*
 * Turns price alert list actions into follow-up actions and snackbars. Three transformers each
 * take the same action stream and keep only one action type: a metadata request loads a symbol's
 * alerts and instrument and emits a response; a delete request deletes the alert, shows a success
 * snackbar and then emits a new metadata request for that symbol; an error response shows a
 * failure snackbar. HTTP failures in the first two become error response actions. The error
 * transformer only sees them if they are fed back into this processor's action stream.
 */
package com.fenrolix.order.domain.alert.list

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.order.domain.alert.repository.AlertRepository
import com.fenrolix.order.domain.alert.repository.getAlertsBySymbol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * Delegating to HttpErrorHandler is what provides the catchHttpError operator used by the
 * transformers.
 */
class PriceAlertListActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    alertRepository: AlertRepository,
    snapshotRepository: SnapshotRepository,
    messageHandler: MessageHandler,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {

    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // Each transformer gets the same actions flow, so every action is offered to all three,
        // but only the matching type gets past each filter.
        actionProcessor = { actions: Flow<Action> ->
            // The shared flow is started eagerly; the transformers themselves receive the original actions flow.
            actions.shareIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                replay = 0
            )
            listOf(requestPublicMetaData, requestDelete, error).map { it(actions) }.merge()
        }
    }
    /**
     * flatMapMerge gives each request its own concurrent inner flow, so responses for different
     * symbols may arrive out of order.
     */
    internal val requestPublicMetaData: (Flow<Action>) -> Flow<Action> = { actions: Flow<Action> ->
        actions.filterIsInstance<RequestPriceAlertListPublicMetaDataAction>().flatMapMerge { action ->
            flow {
                // Alerts are fetched before the instrument. If the first call throws, the second
                // never runs and no response is emitted.
                val alerts = alertRepository.getAlertsBySymbol(action.symbol)
                val instrument = snapshotRepository.getInstrument(action.symbol)
                emit(
                    ResponsePriceAlertListPublicDataMetaAction(
                        symbol = action.symbol,
                        priceAlerts = alerts,
                        instrumentVO = instrument
                    )
                )
            }.catchHttpError { emit(ResponsePriceAlertListErrorAction(it.status, it.message)) }
                .catchAndHandleThrowable {
                    // Handlers run in order: HTTP errors become error actions, other throwables
                    // are logged, and the final catch keeps a failure from ending the merged
                    // stream.
                    Logger.w("PriceAlert", "requestPublicMetaData exception ${it.message}")
                }.catch {
                    println("[Redux] Uncaught exception: $it while processing $action")
                }
        }
    }
    internal val requestDelete: (Flow<Action>) -> Flow<Action> = { actions: Flow<Action> ->
        actions.filterIsInstance<RequestPriceAlertDeleteAction>().flatMapMerge { action ->
            flow {
                // The snackbar and the reload happen only after the delete returns without
                // throwing.
                alertRepository.deleteAlert(action.alertId)
                messageHandler.showBasicSnackBarAction(
                    iconType = LocalStartIconType.SUCCESS,
                    message = "Your price alert has been deleted."
                )
                // Re-requesting metadata for the same symbol reloads the list without the deleted
                // alert.
                emit(RequestPriceAlertListPublicMetaDataAction(action.symbol))
            }.catchHttpError { emit(ResponsePriceAlertListErrorAction(it.status, it.message)) }
                .catchAndHandleThrowable {
                    Logger.w("PriceAlert", "requestDelete exception ${it.message}")
                }.catch {
                    println("[Redux] Uncaught exception: $it while processing $action")
                }
        }
    }
    private val error: (Flow<Action>) -> Flow<Action> = { actions: Flow<Action> ->
        actions.filterIsInstance<ResponsePriceAlertListErrorAction>().flatMapMerge { action ->
            flow<Action> {
                // The flow emits nothing, so it is typed explicitly. A null message falls back to
                // a generic text.
                messageHandler.showBasicSnackBarAction(
                    iconType = LocalStartIconType.FAILURE,
                    message = action.message ?: "Unknown error"
                )
            }.catch {
                println("[Redux] Uncaught exception: $it while processing $action")
            }
        }
    }
}
