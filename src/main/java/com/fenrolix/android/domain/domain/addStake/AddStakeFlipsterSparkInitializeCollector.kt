/*
 * Emits one AddStakeFlipsterSparkInitSuccessAction carrying the user's points balance and block
 * infos. Both are read from the processor's user repository, and exceptions from either call
 * propagate to the caller.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class AddStakeFlipsterSparkInitializeCollector(
    private val processor: AddStakeActionProcessor,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Action>) {
        val flipsterSparkBalance = processor.userRepository.getUserPoints().points
        val banSheets = processor.userRepository.userBlockInfos(true)
        flowCollector.emit(
            AddStakeFlipsterSparkInitSuccessAction(
                flipsterSparkBalance,
                banSheets,
            ),
        )
    }
}
