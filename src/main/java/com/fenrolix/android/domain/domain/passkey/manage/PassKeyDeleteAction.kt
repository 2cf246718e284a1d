/*
 * Manage action carrying a passKeyId string; PassKeyManageReducer returns the current state
 * unchanged for it.
 */
package com.fenrolix.android.domain.domain.passkey.manage

data class PassKeyDeleteAction(
    val passKeyId: String
) : PassKeyManageAction()
