/*
 * Sealed base for these actions; the reducer checks for it first.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.setting

import com.fenrolix.android.kotlinRedux.Action

sealed class WithdrawalSettingAction : Action()
