/*
 * Turns a SetAddressBookEditCurrencyAction into a cold flow that fetches one address's detail and
 * emits either an edit-currency action or an error action. The request's token type follows the
 * action's fromCurrency flag. Unlike the conversion transformers, failures here emit
 * setAddressBookEditCurrencyError rather than a generic alert. Errors caught by catchHttpError
 * still become setAlertHttpError, and anything else is logged by EditCurrencyErrorLogger, ending
 * the flow empty.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class EditCurrencyTransformer(
    private val processor: ConversionActionProcessor
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // The cast is eager, so a different action type throws at invoke rather than inside the
        // flow.
        val typedAction = action as SetAddressBookEditCurrencyAction
        return processor.run {
            flow<Action> {
                // API 번들 처리 (성공/실패)
                val result = processor.run {
                    // The token type comes from fromCurrency: true requests TokenType.SPOT, and
                    // false requests TokenType.PERP.
                    wrapResult(
                        apiCall = {
                            address.v1AddressesDetail(
                                addressId = typedAction.addressId,
                                tokenType = if (typedAction.fromCurrency) TokenType.SPOT else TokenType.PERP
                            )
                        },
                        authContext = typedAction
                    )
                }
                result.fold(
                    onSuccess = { apiResponse ->
                        if (apiResponse != null && apiResponse.code == ApiCodes.COMMON_SUCCESS && apiResponse.result != null) {
                            // This branch is reached only when the response is non-null, the code
                            // is COMMON_SUCCESS and the result is non-null.
                            emit(setAddressBookEditCurrency(typedAction, apiResponse.result!!))
                        } else {
                            // A null response, another code or a missing result all emit the
                            // no-argument error variant, which carries neither the action nor an
                            // error.
                            emit(setAddressBookEditCurrencyError())
                        }
                    },
                    onFailure = { error ->
                        emit(setAddressBookEditCurrencyError(typedAction, error))
                    }
                )
            }
                .catchHttpError { apiError ->
                    emit(setAlertHttpError(apiError))
                }
        }
            .catch { e ->
                EditCurrencyErrorLogger(action)(this, e)
            }
    }
}
