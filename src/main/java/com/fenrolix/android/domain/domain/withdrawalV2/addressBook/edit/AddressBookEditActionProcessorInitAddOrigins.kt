/*
 * Returns the wallet repository's address-book origins as a list of strings, with no filtering.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

class AddressBookEditActionProcessorInitAddOrigins(
  val processor: AddressBookEditActionProcessor
) {
  suspend operator fun invoke(): List<String> {
    return processor.walletRepository.getAddressBookOrigins().origins
  }
}
