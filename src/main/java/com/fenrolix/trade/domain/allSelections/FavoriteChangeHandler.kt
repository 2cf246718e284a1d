/*
 * Turns a favorite-change request into a cold flow that runs changeFavoriteBody once it is
 * collected. The flow then passes through three error stages: HTTP errors go to
 * emitAllSelectionsError, other throwables go to logPrivateMetadataError through
 * catchAndHandleThrowable, and anything still escaping is printed by FavoriteChangeErrorLogger.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.FavoriteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class FavoriteChangeHandler(
    private val processor: AllSelectionsActionProcessor,
    private val analyticsHelper: AnalyticsHelper,
    private val favoriteRepository: FavoriteRepository,
    private val messageHandler: MessageHandler,
) {
    fun handle(action: Action): Flow<Action> {
        // Any other action type throws ClassCastException here, before any flow is built, so none
        // of the catch stages below can handle it.
        val request = action as RequestAllSelectionsFavoriteChangeAction
        // Nothing in this block runs until the returned flow is collected, and each collection
        // runs it again.
        val changeFlow = flow<Action> {
            changeFavoriteBody(
                analyticsHelper = analyticsHelper,
                request = request,
                favoriteRepository = favoriteRepository,
                messageHandler = messageHandler,
            )
        }
        // catchHttpError is provided by the processor as an HttpErrorHandler.
        return with(processor) {
            changeFlow.catchHttpError(
                errorHandler = { emitAllSelectionsError(it) },
            )
        }.catchAndHandleThrowable(
            action = { logPrivateMetadataError(it) }
        ).catch { e ->
            FavoriteChangeErrorLogger(action).log(e)
        }
    }
}
