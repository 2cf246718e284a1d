/*
 * Gathers data for the edit screen. Origins start loading concurrently while the address book and
 * the currency are fetched in turn, then one success action with the currency, the item and the
 * origins is emitted.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

class AddressBookEditActionProcessorInitEditCollector(
  val processor: AddressBookEditActionProcessor,
  val action: AddressBookEditInitAction,
  val flow: FlowCollector<Action>
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val collector = ActionFlowCollector(flow, scope)
    val originsAsync = collector.async {
      AddressBookEditActionProcessorInitEditOrigins(processor).invoke()
    }
    val addressBook = processor.walletRepository.getAddressBook(action.currencyName)
    // If no address matches action.addressId, including when the book is empty,
    // AddressBookItemVO.empty is used instead of failing.
    val item = addressBook.addresses.firstOrNull { it.id == action.addressId }
      ?: AddressBookItemVO.empty
    val currency = processor.snapshotRepository.getCurrency(action.currencyName)
    // Origins are awaited last, so their fetch overlaps both repository calls above.
    val origins = originsAsync.await()
    collector.emit(
      AddressBookEditInitSuccessAction(
        currency,
        item,
        origins
      )
    )
  }
}
