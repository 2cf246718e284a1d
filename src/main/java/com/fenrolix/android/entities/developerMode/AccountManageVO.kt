/*
 * Holds a login-in-progress flag and a list of test accounts.
 */
package com.fenrolix.android.entities.developerMode

data class AccountManageVO(
    val isLoginProcess: Boolean,
    val accounts: List<TestAccountVO>
) {

    companion object {
        val empty: AccountManageVO = AccountManageVO(isLoginProcess = false, accounts = emptyList())
    }
}
