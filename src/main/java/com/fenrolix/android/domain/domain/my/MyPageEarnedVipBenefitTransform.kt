/*
 * Builds a cold action flow from a handler body for an earned VIP benefit click.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun MyPageActionProcessor.earnedVipBenefitFlow(
    action: OnClickViewEarnedVipBenefit,
    body: suspend FlowCollector<Action>.() -> Unit
): Flow<Action> {
    // catch prints any exception the body throws and then completes normally, so actions emitted
    // earlier are kept.
    return flow(body)
        .catch { println("[Redux] Uncaught exception: $it while processing $action") }
}
