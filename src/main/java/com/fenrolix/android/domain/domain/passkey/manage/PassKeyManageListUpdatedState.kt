/*
 * State holding the list that the reducer passes on by reference from
 * PassKeyManageListUpdatedAction.
 */
package com.fenrolix.android.domain.domain.passkey.manage

import com.fenrolix.android.entities.webauthn.PassKeyVO

data class PassKeyManageListUpdatedState(
    val passKeyList: List<PassKeyVO>
) : PassKeyManageState()
