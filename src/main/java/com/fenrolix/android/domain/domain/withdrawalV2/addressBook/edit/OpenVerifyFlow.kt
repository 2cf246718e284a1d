/*
 * Verifies a withdrawal address. It first asks the wallet repository to validate the address with
 * its blockchain, tag and memo, and then emits AddressValidateOkAction. Next it loads the
 * withdrawal setting and either opens MFA for the address book scope or emits
 * AddressBookVerifyAction.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.domain.domain.auth.MfaOpenAction
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AddressBookEditActionProcessor.openVerifyFlow(
  flow: FlowCollector<Action>,
  action: AddressBookEditOpenVerificationAction,
) = coroutineScope {
  ActionFlowCollector(flow, this).run {
    walletRepository.getAddressValidateResult(
      action.blockchainName,
      action.address,
      action.tag,
      action.memo,
    )
    // The validation result is ignored, so this runs whenever that call returns normally.
    emit(AddressValidateOkAction)
    // It is awaited at once, so the setting loads only after validation and before either later
    // emit.
    val addressBookSettingVODeferred = async {
      walletRepository.getWithdrawalSetting()
    }
    addressBookSettingVODeferred.await().also { setting ->
      // Whitelisted withdrawals need MFA before the address can be verified
      if (setting.whitelistEnabled) {
        emit(
          MfaOpenAction(
            MfaScope.WithdrawalAddressBook,
            true,
          )
        )
      } else {
        emit(AddressBookVerifyAction())
      }
    }
  }
}
