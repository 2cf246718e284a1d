/*
 * Posts a Sparks stake to a launch pool through the processor's earn repository, then emits three
 * actions in turn: reload the stake tab, show a success snackbar and navigate back.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.domain.data.repositories.EarnRepository
import com.fenrolix.android.domain.domain.earn.LoadStakeTabPageAction
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts the stake for AddStakeAmountFlipsterSparkAction, then reloads the stake tab,
 * shows a success snackbar and navigates back
 */
class AddStakeFlipsterSparkJoinHandler(
    private val processor: AddStakeActionProcessor,
    private val action: AddStakeAmountFlipsterSparkAction
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        val repository: EarnRepository = processor.earnRepository
        // This call suspends until the post finishes. If it throws, none of the emits below run,
        // so the success actions only follow a completed post.
        repository.postStake(
            action.launchPoolId,
            action.addStakeAmount.toString(
                0,
                PrexRoundingType.stakeAmount
            )
        )
        // The tab reload is emitted first, so it is queued before the user leaves this screen.
        collector.emit(LoadStakeTabPageAction(true))
        collector.emit(
            ShowBasicSnackBarAction(
                message = "You have successfully joined the Launchpool",
                localStartIconType = LocalStartIconType.SUCCESS
            )
        )
        // Back navigation is emitted last, after the snackbar action.
        collector.emit(BackNavigateAction)
    }
}
