/*
 * Turns a passkey verification action into an address book verify action that carries the same MFA
 * session token, and emits it into the receiving collector.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookVerifyAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitAddressBookVerify(action: IssuePassKeyVerifyForMfaScopePurposeAction) {
    val mfaSessionToken = action.mfaSessionToken

    emit(
        AddressBookVerifyAction(
            mfaSessionToken
        )
    )
}
