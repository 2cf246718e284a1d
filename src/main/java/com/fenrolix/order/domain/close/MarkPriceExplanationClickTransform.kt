package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MarkPriceExplanationClickTransform {
    fun invoke(action: Action): Flow<Action> {
        val castedAction = { action as MarkPriceExplanationClickAction }()
        // Any exception from the click flow is printed and swallowed, so the flow just completes.
        // The mark price explanation click has no effect of its own.
        return flow<Action> {
        }.catch { e: Throwable ->
            MarkPriceExplanationClickErrorLogger(action).invoke(this, e)
        }
    }
}
