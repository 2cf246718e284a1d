package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * transform body function of [updateSelectedCurrencyInfo] to flow producer.
 *
 * HTTP errors go to the processor's HTTP error handling; any other error is logged.
 */
class UpdateSelectedCurrencyInfoTransform(
    private val processor: ConversionActionProcessor
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // Throws ClassCastException for any other action type; inputs are expected to come through
        // the matching filter.
        action as UpdateSelectedCurrencyInfoAction
        return with(processor) {
            // The HTTP handler is attached inside the general catch, so it sees errors first;
            // whatever escapes it is logged.
            flow<Action> {
                updateSelectedCurrencyInfoFlow(this, action)
            }.catchHttpError { updateSelectedCurrencyInfoFailure(it) }
        }.catch(
                UpdateSelectedCurrencyInfoErrorLogger(action)
            )
    }
}
