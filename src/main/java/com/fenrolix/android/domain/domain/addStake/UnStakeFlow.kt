/*
 * Sends an unstake request for a launch pool, then asks for the stake tab to reload and shows a
 * success snackbar naming the currency.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.domain.domain.earn.LoadStakeTabPageAction
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.unStakeFlow(
    action: UnStakeAction,
    processor: AddStakeActionProcessor,
) = coroutineScope {
    // If this call throws, neither action below is emitted, so a failed request brings no reload
    // and no success message.
    processor.earnRepository.postUnstake(action.launchPoolId)
    emit(LoadStakeTabPageAction(true))
    emit(ShowBasicSnackBarAction(localStartIconType = LocalStartIconType.SUCCESS, message = "Unstaked in ${action.currencyName}"))
}
