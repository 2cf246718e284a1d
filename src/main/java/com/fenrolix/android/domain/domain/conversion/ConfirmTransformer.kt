/*
 * Turns a RequestConversionConfirmAction into a cold flow that sends quoteId, sourceAmount and
 * tokenType to the conversion confirm API and emits one resulting action. The processor's
 * wrapResult makes the call, and its result is folded into a confirm-result action or an alert
 * action. Errors caught by catchHttpError become setAlertHttpError actions. Exceptions that get
 * past it are only logged by ConfirmErrorLogger, and the flow ends without emitting.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Conversion confirm action 처리 트랜스포머
 * 최종 변환 확정 API 호출
 */
class ConfirmTransformer(
    private val processor: ConversionActionProcessor,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // The cast runs eagerly at invoke, outside the flow, so any other action type throws
        // ClassCastException to the caller instead of reaching the catch below.
        val typedAction = action as RequestConversionConfirmAction
        return processor.run {
            // Nothing in this body runs until the returned flow is collected, and each collection
            // runs it again.
            flow<Action> {
                // API 번들 처리 (성공/실패)
                val result = processor.run {
                    wrapResult(
                        apiCall = {
                            perpetualConversion.v2ConversionConfirmCreate(
                                ConversionConfirmRequest(
                                    quoteId = typedAction.quoteId,
                                    sourceAmount = typedAction.sourceAmount,
                                    tokenType = typedAction.tokenType
                                )
                            )
                        },
                        authContext = typedAction
                    )
                }
                // A response with code COMMON_SUCCESS emits the confirm result, a null response or
                // any other code emits a plain alert, and a failure emits an alert that carries
                // the error.
                result.fold(
                    onSuccess = { apiResponse ->
                        if (apiResponse != null && apiResponse.code == ApiCodes.COMMON_SUCCESS) {
                            emit(asResultConfirm(typedAction))
                        } else {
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
                ConfirmErrorLogger(action)(this, e)
            }
    }
}
