/*
 * Handles a RequestSettingPriceAlertAction by running RequestSettingPriceAlertBlock inside a cold
 * flow and wrapping it in error handlers from the inside out. HTTP errors go to
 * RequestSettingPriceAlertErrorBlock. Next, catchAndHandleThrowable applies
 * RequestSettingPriceAlertFailureBlock. A final catch logs anything that still escapes through
 * UncaughtActionHandler.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.order.domain.alert.repository.AlertRepository
import com.fenrolix.order.domain.alert.router.AlertRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestSettingPriceAlertTransformer(
    private val processor: PriceAlertSettingActionProcessor,
    private val alertRepository: AlertRepository,
    private val messageHandler: MessageHandler,
    private val alertRouter: AlertRouter
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // This cast runs outside the flow, so none of the catch operators below can handle a
        // ClassCastException; callers must pass only RequestSettingPriceAlertAction.
        val request = action as RequestSettingPriceAlertAction
        // catchHttpError is a member extension of the processor's HttpErrorHandler
        return with(processor) {
            flow<Action> { RequestSettingPriceAlertBlock(processor, alertRepository, request, messageHandler, alertRouter)(this) }
                .catchHttpError { e -> RequestSettingPriceAlertErrorBlock(processor)(this, e) }
        }
            .catchAndHandleThrowable { RequestSettingPriceAlertFailureBlock()(this, it) }
            .catch {
                // Last resort: after logging, the flow completes normally without emitting an
                // action.
                UncaughtActionHandler(action).invoke(this, it)
            }
    }
}
