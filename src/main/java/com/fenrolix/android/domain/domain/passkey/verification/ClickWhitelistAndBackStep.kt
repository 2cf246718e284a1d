/*
 * Emits two actions in order: first it turns the whitelist switch off, passing along the MFA
 * session token from the verification action, then it navigates back to the address book settings
 * page.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.withdrawalV2.setting.ClickWhitelistSwitchAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page

import kotlinx.coroutines.flow.FlowCollector

internal class ClickWhitelistAndBackStep(
    private val FlowCollector: FlowCollector<Action>,
    private val action: IssuePassKeyVerifyForMfaScopePurposeAction,
) {
    suspend operator fun invoke() {
        // Emitted before the back navigation, so collectors see the switch change first.
        FlowCollector.emit(ClickWhitelistSwitchAction(false, action.mfaSessionToken))
        val page = Page.AddressBookSettingPage
        FlowCollector.emit(BackNavigateToAction(page))
    }
}
