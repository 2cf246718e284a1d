/*
 * Converts one address book entry from its VO into the display fields a list row needs, with
 * localized labels read through ResourceProvider. A network is marked suspended whenever
 * withdrawal is not available on it. At most one of destination tag or memo is kept, as a
 * label-value pair.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO
import com.fenrolix.android.kotlinUtils.datetime.formatAsDisplayEventDate
import com.fenrolix.core.base.ResourceProvider

data class AddressBookItemRO (
    val iconUrl : String = "",
    val currencyName: String = "",
    val networkName: String = "",

    val address: String = "",
    val origin: String? = null,
    val description: String? = null,
    val lastUpdateText: String = "",

    val tagMemoPair: Pair<String,String>? = null,

    val isNetworkSuspended: Boolean = false,
) {
    companion object {
        fun fromVO(vo: AddressBookItemVO): AddressBookItemRO {
            val iconUrl = vo.iconUrl
            val currencyName = vo.currencyName
            val networkName = vo.blockchainNetwork

            val address = vo.address
            val tagMemoPair = makeTagMemoPair(vo.destinationTag,vo.memo,vo.currencyName)
            val origin = vo.origin
            val description = vo.description

            // The update line is built from the localized label, a space, the formatted
            // lastUpdatedAt date, another space and a fixed UTC suffix.
            val latestUpdateText = ResourceProvider.getString(R.string.Withdraw_r250401_Latest_update_colon)

            val lastUpdateUTCText = vo.lastUpdatedAt?.formatAsDisplayEventDate()
            val lastUpdateText = "$latestUpdateText $lastUpdateUTCText UTC"

            val isAvailableNetwork = vo.withdrawalAvailable

            // Arguments are positional, so they must keep the constructor's order; the last one
            // inverts withdrawalAvailable into isNetworkSuspended.
            return AddressBookItemRO(
                iconUrl, currencyName, networkName, address, origin,
                description, lastUpdateText, tagMemoPair,
                !isAvailableNetwork,
            )
        }

        /**
         * A destination tag wins over a memo. With tag 123 and memo abc the result pairs the
         * destination-tag label with 123. With only a memo, the memo label is paired with it. With
         * neither, the result is null and the list row draws no tag or memo line.
         */
        private fun makeTagMemoPair(destinationTag: String?, memo: String?, currencyName: String?):Pair<String,String>? {
            return when {
                destinationTag != null ->
                    ResourceProvider.getString(R.string.Withdraw_r250401_Destination_tag) to destinationTag

                memo != null ->
                    ResourceProvider.getString(R.string.Deposit_r250401_Memo) to memo

                else ->
                    null
            }

        }
    }
}
