/*
 * Maps success-state classes to reducers that produce the next WithdrawalSettingVO. Both reducers
 * ignore the current VO and return the one carried by the state. Each reducer first casts its
 * untyped input to the class it is registered under.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.setting

import com.fenrolix.android.domain.domain.withdrawalV2.setting.ChangeWhitelistSettingSuccessState
import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingInitSuccessState
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO
import kotlin.reflect.KClass

object WithdrawalSettingViewChangeReducers {

    private val withdrawalSettingLoaded : suspend (Any, WithdrawalSettingVO) -> WithdrawalSettingVO = { action, _ ->
        (action as WithdrawalSettingInitSuccessState).withdrawalSettingVO
    }

    private val whitelistSettingChangeState : suspend (Any, WithdrawalSettingVO) -> WithdrawalSettingVO = { action, _ ->
        (action as ChangeWhitelistSettingSuccessState).withdrawalSettingVO
    }

    /**
     * Each reducer casts its input to its key's class, so it must be called only for a state of
     * that class or the cast throws ClassCastException.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, WithdrawalSettingVO) -> WithdrawalSettingVO> = mapOf(
        WithdrawalSettingInitSuccessState::class to withdrawalSettingLoaded,
        ChangeWhitelistSettingSuccessState::class to whitelistSettingChangeState
    )
}
