/*
 * Wraps a flow collector and passes on only AddressBookAddInitAction values, dropping all others
 * without error.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import kotlinx.coroutines.flow.FlowCollector

internal class AddressBookEditActionTransformerCollector<T>(
  val collector: FlowCollector<T>
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    when(value) {
      is AddressBookAddInitAction -> collector.emit(value)
      else -> Unit
    }
  }
}
