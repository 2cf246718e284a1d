/*
 * Carries a pass-key list, which the reducer turns into a PassKeyManageListUpdatedState.
 */
package com.fenrolix.android.domain.domain.passkey.manage

import com.fenrolix.android.entities.webauthn.PassKeyVO

data class PassKeyManageListUpdatedAction(
    val passKeyList: List<PassKeyVO>
) : PassKeyManageAction()
