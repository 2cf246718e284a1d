/*
 * Dialog state: account rows in display order and the login-progress flag.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

data class AccountManageDialogRO(
    val items: List<AccountItemRO>,
    val isLoginProcess: Boolean,
)
