/*
 * Turns one OnClickViewVipBenefit action into a flow that runs emitClickViewVipBenefit with the
 * processor when collected, printing and swallowing any exception.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClickVipBenefitFlatMap(
    private val processor: MyPageActionProcessor,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // The cast throws for any other action type before the flow is built, so the catch below
        // cannot absorb that failure.
        @Suppress("UNCHECKED_CAST")
        action as OnClickViewVipBenefit
        return flow<Action> {
            emitClickViewVipBenefit(processor, action)
        }.catch { e -> ClickVipBenefitErrorLogger(action).log(e) }
    }
}
