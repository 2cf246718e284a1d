/*
 * Builds, per learn-more click, a flow in which the processor emits; any throwable is printed with
 * the action and the flow completes normally.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LearnMoreAboutMarkPriceClickTransform(
    private val processor: CloseActionProcessor,
) {
    fun invoke(action: Action): Flow<Action> {
        // Throws ClassCastException at invoke time, outside the catch, for any other action type.
        val castedAction = { action as LearnMoreAboutMarkPriceClickAction }()
        return flow<Action> {
            processor.learnMoreMarkPriceClick(this)
        }.catch { e: Throwable ->
            LearnMoreAboutMarkPriceClickErrorLogger(action).invoke(this, e)
        }
    }
}
