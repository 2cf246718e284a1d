/*
 * Sealed root of the address-book list states; its companion exposes a fixed name string.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.State

sealed class AddressBookListState: State() {
    companion object {
        const val name = "AddressBookListState"
    }
}
