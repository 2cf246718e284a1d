/*
 * Maps one action to a lazy flow that runs setToCurrencyAmountByConversionRateUpdatedBody and
 * turns any failure into a printed log line.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * transform body function of [setToCurrencyAmountByConversionRateUpdated] to flow producer.
 *
 * Any error is logged.
 */
class SetToCurrencyAmountTransform : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // This is an unchecked cast: any other action type throws ClassCastException here. Callers
        // must pass only filtered actions, as SetToCurrencyAmountTransformer does.
        action as SetToCurrencyAmountByConversionRateUpdatedAction
        return flow {
                setToCurrencyAmountByConversionRateUpdatedBody(action)
            }.catch(
                SetToCurrencyAmountErrorLogger(action)
            )
    }
}
