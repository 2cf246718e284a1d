/*
 * Holds a deposit-screen view-change payload that carries a UserInfoAccessibleState.
 */
package com.fenrolix.android.prex.presentations.ui.asset.deposit

import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState

object DepositViewChange {
    data class ChangeUserInfoAccessibleState(val userInfoAccessibleState: UserInfoAccessibleState)
}
