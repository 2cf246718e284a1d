/*
 * Builds the flow that answers a private metadata request:
 * TradeHomeActionProcessorPrivateMetadataFlow emits actions, and a chain of handlers below it
 * deals with failures. An upstream exception travels to the nearest catch operator below it. An
 * HttpResponseException therefore meets the isUnauthorized check first, other HTTP errors go to
 * emitHttpErrorAction, and remaining throwables go to logFavoriteUpdateError.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.android.kotlinRedux.catchError
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.FavoriteRepository
import com.fenrolix.core.repository.FlashEventRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class PrivateMetadataActionTransformer(
    private val processor: TradeHomeActionProcessor,
    private val flashEventRepository: FlashEventRepository,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val deviceHelper: DeviceHelper,
    private val messageHandler: MessageHandler,
    private val userRepository: UserRepository,
    private val favoriteRepository: FavoriteRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    fun transform(action: Action): Flow<Action> {
        val metadataAction = action as RequestTradeHomePrivateMetadataAction
        // The processor is the HttpErrorHandler providing catchHttpError.
        return with(processor) {
            // Nothing runs until the returned flow is collected, and each collection builds a new
            // inner flow.
            flow<Action> {
                TradeHomeActionProcessorPrivateMetadataFlow(
                    processor,
                    flashEventRepository,
                    sharedPreferenceHelper,
                    deviceHelper,
                    metadataAction,
                    messageHandler,
                    userRepository,
                    favoriteRepository,
                    remoteConfigRepository,
                ).collect(this)
            }
                .catchError<HttpResponseException> { isUnauthorized(it) }
                .catchHttpError(errorHandler = { emitHttpErrorAction(it) })
                .catchAndHandleThrowable { logFavoriteUpdateError(it) }
                .onCompletion { resetRequestPrivateMetadataInProgress(processor) }
                .catch { PrivateMetadataUncaughtExceptionLogger(action).log(it) }
        }
    }
}
