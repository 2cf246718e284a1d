/*
 * Turns one register action into a cold flow that runs the new-listing TC request with the
 * analytics helper, the challenge repository and the message handler. Errors pass through three
 * layers in order. HTTP errors go to RegisterNewListingTCErrorHandler, other throwables go to
 * RegisterNewListingTCErrorLogger, and anything left is printed.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RegisterTCHandler(
    private val processor: ListingHubActionProcessor,
    private val analyticsHelper: AnalyticsHelper,
    private val challengeRepository: ChallengeRepository,
    private val messageHandler: MessageHandler,
    private val tradeRouter: TradeRouter,
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // Any other action type throws ClassCastException here inside invoke, before any of the
        // catch operators below can apply, so callers must route only ListingHubRegisterTCAction
        // to this handler.
        action as ListingHubRegisterTCAction
        // The processor acts as the HttpErrorHandler for the request flow.
        return with(processor) {
            // Nothing runs until the returned flow is collected.
            flow<Action> {
                registerNewListingTc(
                    analyticsHelper = analyticsHelper,
                    action = action,
                    challengeRepository = challengeRepository,
                    messageHandler = messageHandler
                )
            }.catchHttpError(
                errorHandler = { RegisterNewListingTCErrorHandler(
                    tradeRouter = tradeRouter,
                    processor = processor,
                    messageHandler = messageHandler
                )(this, it) },
            )
        }.catchAndHandleThrowable {
            // Throwables that get past catchHttpError reach here, and a fresh logger is built for
            // each one.
            RegisterNewListingTCErrorLogger()(this, it)
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
