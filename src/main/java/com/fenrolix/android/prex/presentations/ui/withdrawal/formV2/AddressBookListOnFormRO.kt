/*
 * Builds the row model for an address book entry on the withdrawal form. create copies the entry's
 * fields, adds the caller's network name, prefers the destination tag over the memo, and marks the
 * network suspended when withdrawal is unavailable.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO

data class AddressBookListOnFormRO(
    val description: String?,
    val shortenAddress: String,
    val fullAddress: String,
    val tagOrMemo: String?,
    val networkName: String,
    val origin: String?,
    val isNetworkSuspended: Boolean = false,
) {
    companion object Factory {
        fun create(
            data: AddressBookItemVO,
            networkName: String,
        ): AddressBookListOnFormRO = AddressBookListOnFormRO(
            description = data.description,
            shortenAddress = shortenString(data.address),
            fullAddress = data.address,
            tagOrMemo = data.destinationTag ?: data.memo,
            networkName = networkName,
            origin = data.origin,
            isNetworkSuspended = !data.withdrawalAvailable,
        )


        /**
         * Keeps the first and last four characters around "...", so "abcdefghij" becomes
         * "abcd...ghij"; strings of eight characters or fewer return unchanged.
         */
        private fun shortenString(value: String, startLength: Int = 4, endLength: Int = 4): String =
            if (value.length > startLength + endLength) {
                value.substring(0, startLength) + "..." + value.substring(value.length - endLength)
            } else {
                value
            }
    }
}
