/*
 * Sealed root for every edit-screen state the reducer can return.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.State

sealed class AddressBookEditState: State() {
    companion object {
        /**
         * Constant string naming this state type.
         */
        const val name = "AddressBookEditState"
    }
}
