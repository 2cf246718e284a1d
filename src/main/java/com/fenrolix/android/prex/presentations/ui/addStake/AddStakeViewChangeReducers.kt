/*
 * Turns each kind of change event on the add-stake screen into an updated copy of AddStakeVO. A
 * caller looks up the change's runtime class in changeReducers and calls the matching function
 * with the change and the current view object. Each reducer copies only the fields that its change
 * carries and keeps all other fields as they were.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

import com.fenrolix.android.domain.domain.addStake.AddStakeCryptoLoadedState
import com.fenrolix.android.domain.domain.addStake.AddStakeFlipsterSparkLoadedState
import com.fenrolix.android.domain.domain.addStake.AddStakeShowProgressBarState
import com.fenrolix.android.domain.domain.addStake.StakeAmountSetState
import com.fenrolix.android.entities.addStake.AddStakeVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlin.reflect.KClass

object AddStakeViewChangeReducers {

    /**
     * The unchecked cast throws ClassCastException if the function is called with any other change
     * type, so it must only be reached through its own map key.
     */
    private val reducerWalletVO: suspend (
        changeState: Any,
        currentVO: AddStakeVO,
    ) -> AddStakeVO = { updateState, currentVO ->
        updateState as AddStakeWSChange.ChangeWalletVO
        currentVO.copy(
            stakableAmount = updateState.walletVO.walletBalanceExclLocked,
        )
    }
    /**
     * Replaces only the typed stake amount, converted with toPrexNumber, and leaves the stakable
     * limit untouched.
     */
    private val reducerStakeAmountSetState: suspend (
        changeState: Any,
        currentVO: AddStakeVO,
    ) -> AddStakeVO = { updateState, currentVO ->
        updateState as StakeAmountSetState
        currentVO.copy(
            inputStakeAmount = updateState.inputAmount.toPrexNumber(),
        )
    }

    /**
     * Finishing the crypto load fills in display and balance data and also hides the progress bar.
     */
    private val reducerAddStakeCryptoLoadedState:
            suspend (changeState: Any, currentVO: AddStakeVO) -> AddStakeVO = { updateState, currentVO ->
        updateState as AddStakeCryptoLoadedState
        currentVO.copy(
            currencyImgUrl = updateState.currencyImgUrl,
            precision = updateState.precision,
            isShowProgressBar = false,
            allAssetsBalance = updateState.allAssetsBalance,
            userBlockInfo = updateState.userBlockInfo,
        )
    }

    /**
     * Writes the same stakableAmount field as the wallet reducer, so whichever of the two changes
     * is applied last sets the value.
     */
    private val reducerAddStakeFlipsterSparkLoadedState:
            suspend (changeState: Any, currentVO: AddStakeVO) -> AddStakeVO = { updateState, currentVO ->
        updateState as AddStakeFlipsterSparkLoadedState
        currentVO.copy(
            stakableAmount = updateState.totalSparks,
            isShowProgressBar = false,
            userBlockInfo = updateState.userBlockInfo,
        )
    }
    /**
     * Only this reducer can turn the progress bar back on; both load reducers switch it off.
     */
    private val reducerAddStakeShowProgressBarState:
            suspend (changeState: Any, currentVO: AddStakeVO) -> AddStakeVO = { updateState, currentVO ->
        updateState as AddStakeShowProgressBarState
        currentVO.copy(
            isShowProgressBar = updateState.isShow,
        )
    }

    // Declared after the reducers so they are initialized before the map is built.
    val changeReducers:
            Map<KClass<*>, suspend (changeState: Any, currentVO: AddStakeVO) -> AddStakeVO> =
        mapOf(
            AddStakeWSChange.ChangeWalletVO::class to reducerWalletVO,
            StakeAmountSetState::class to reducerStakeAmountSetState,
            AddStakeCryptoLoadedState::class to reducerAddStakeCryptoLoadedState,
            AddStakeFlipsterSparkLoadedState::class to reducerAddStakeFlipsterSparkLoadedState,
            AddStakeShowProgressBarState::class to reducerAddStakeShowProgressBarState,
        )
}
