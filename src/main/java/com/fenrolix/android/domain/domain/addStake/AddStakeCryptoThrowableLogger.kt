/*
 * Writes a debug log line for a throwable raised while adding a crypto stake.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs throwables for AddStakeAmountCryptoAction
 */
class AddStakeCryptoThrowableLogger {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        // Only logs; nothing is emitted to the collector, so this step adds no action to the flow.
        Logger.d("Failed to AddStake on AddStakeAmountAction. details : $e")
    }
}
