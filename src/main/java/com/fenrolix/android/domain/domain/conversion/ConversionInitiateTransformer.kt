/*
 * Turns a RequestConversionInitiateAction into a cold flow that sends assetCode, sourceAmount and
 * tokenType to the conversion initiate API and emits one action from the outcome. The flow mirrors
 * ConfirmTransformer: wrapResult makes the call, the result is folded into a result or alert
 * action, and catchHttpError maps its errors to setAlertHttpError. Exceptions that get past that
 * are printed inline in the same format as ConfirmErrorLogger, and then the flow completes empty.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Conversion initiate action 처리 트랜스포머
 */
class ConversionInitiateTransformer(
    private val processor: ConversionActionProcessor,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // The cast happens at invoke time, before the flow exists, so a wrong action type throws
        // to the caller and is not logged by the catch below.
        val typedAction = action as RequestConversionInitiateAction
        return processor.run {
            flow<Action> {
                // API 번들 처리 (성공/실패)
                val result = processor.run {
                    wrapResult(
                        apiCall = {
                            perpetualConversion.v2ConversionInitiateCreate(
                                ConversionInitiateRequest(
                                    assetCode = typedAction.assetCode,
                                    sourceAmount = typedAction.sourceAmount,
                                    tokenType = typedAction.tokenType
                                )
                            )
                        },
                        authContext = typedAction
                    )
                }
                result.fold(
                    onSuccess = { apiResponse ->
                        if (apiResponse != null && apiResponse.code == ApiCodes.COMMON_SUCCESS) {
                            // A success code is taken to mean that result is present; the !! makes
                            // a null result throw inside the flow instead of reaching the alert
                            // branch.
                            emit(asResult(typedAction, apiResponse.result!!))
                        } else {
                            // This branch covers both a null response and any code other than
                            // COMMON_SUCCESS, with no error attached.
                            emit(setAlertError(typedAction))
                        }
                    },
                    onFailure = { error ->
                        emit(setAlertError(typedAction, error))
                    }
                )
            }
                .catchHttpError { apiError ->
                    emit(setAlertHttpError(apiError))
                }
        }
            .catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
    }
}
