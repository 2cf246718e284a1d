/*
 * Sealed root for withdrawal form actions, so a when over them can be exhaustive.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.Action

sealed class WithdrawalFormAction: Action()
