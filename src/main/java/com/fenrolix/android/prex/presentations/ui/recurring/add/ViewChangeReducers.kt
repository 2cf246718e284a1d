/*
 * Turns incoming change objects into a new AddRecurringPageVO by copying the previous one. Each
 * reducer receives the change as Any and casts it to one fixed type, so callers must pick the
 * reducer from changeReducers by the change's class; if the change and reducer types don't match,
 * the cast throws ClassCastException. The reducers are suspend lambdas, so they must be invoked
 * from a coroutine.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import com.fenrolix.android.domain.domain.recurring.add.AddRecurringLoadedState
import com.fenrolix.android.entities.common.utils.integerPartCount
import com.fenrolix.android.entities.recurring.add.AddRecurringPageVO
import kotlin.reflect.KClass

object ViewChangeReducers {
    /**
     * Replaces only the wallet balance that excludes locked funds; every other field keeps its
     * previous value.
     */
    private val reduceWalletSate: suspend (Any, AddRecurringPageVO) -> AddRecurringPageVO = { change, vo ->
        vo.copy(usdtWalletBalanceExclLocked = (change as AddRecurringWSChange.ChangeWalletVO).walletVO.walletBalanceExclLocked)
    }

    /**
     * Copies currency and order limits from the loaded state. maxInputAmountIntegerPart comes from
     * integerPartCount of the notional maximum. previewVO keeps its other fields and replaces only
     * its items and currency.
     */
    private val reduceLoadedState: suspend (Any, AddRecurringPageVO) -> AddRecurringPageVO = { change, vo ->
        change as AddRecurringLoadedState
        vo.copy(
            currency = change.currency,
            currencyVO = change.currencyVO,
            maxInputAmountIntegerPart = change.instrumentVO.notionalMaxOrderAmount.integerPartCount(),
            minOrderAmount = change.instrumentVO.notionalMinOrderAmount,
            maxOrderAmount = change.instrumentVO.notionalMaxOrderAmount,
            previewVO = vo.previewVO.copy(
                items = change.items,
                currencyVO = change.currencyVO
            ),
            resultError = change.resultError
        )
    }

    /**
     * Passes the raw input string to updateInputAmount.
     */
    private val reduceInputAmount: suspend (Any, AddRecurringPageVO) -> AddRecurringPageVO = { change, vo ->
        vo.updateInputAmount((change as ViewChange.InputAmount).inputAmount)
    }

    /**
     * SelectPeriod and Period carry the same period type but go to different update methods:
     * updateSelectPeriodVO here, updatePeriod below.
     */
    private val reduceSelectPeriod: suspend (Any, AddRecurringPageVO) -> AddRecurringPageVO = { change, vo ->
        vo.updateSelectPeriodVO((change as ViewChange.SelectPeriod).period)
    }

    private val reducePeriod: suspend (Any, AddRecurringPageVO) -> AddRecurringPageVO = { change, vo ->
        vo.updatePeriod((change as ViewChange.Period).period)
    }

    // Reducers keyed by the type of change they handle.
    val changeReducers: Map<KClass<*>, suspend (Any, AddRecurringPageVO) -> AddRecurringPageVO> = mapOf(
        AddRecurringWSChange.ChangeWalletVO::class to reduceWalletSate,
        AddRecurringLoadedState::class to reduceLoadedState,
        ViewChange.InputAmount::class to reduceInputAmount,
        ViewChange.SelectPeriod::class to reduceSelectPeriod,
        ViewChange.Period::class to reducePeriod,
    )
}
