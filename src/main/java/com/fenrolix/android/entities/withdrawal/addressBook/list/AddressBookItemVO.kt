/*
 * Models one saved withdrawal address: its currency, blockchain, address, optional memo and
 * destination tag, origin, description and last update time. An empty value supports emptiness
 * checks, and a factory builds an unsaved entry from app-link fields.
 */
package com.fenrolix.android.entities.withdrawal.addressBook.list

import kotlinx.datetime.Instant

data class AddressBookItemVO(
    val id: Long?,
    val currencyName: String,
    val blockchainNetwork: String = "",
    val blockchainName: String,
    val address: String,
    val memo: String?,
    val destinationTag: String?,
    val origin: String?,
    val description: String?,
    val lastUpdatedAt: Instant?,
    val iconUrl: String = "",
    val withdrawalAvailable: Boolean = true,
) {
    /**
     * Uses data-class equality, so every field must match empty, including the defaulted
     * withdrawalAvailable = true; an otherwise blank item with false is not empty.
     */
    fun isEmpty(): Boolean {
        return this == empty
    }

    companion object {
        /**
         * Has a null id and blank strings; withdrawalAvailable keeps its default of true.
         */
        val empty = AddressBookItemVO(
            id = null,
            currencyName = "",
            blockchainNetwork = "",
            blockchainName = "",
            address = "",
            memo = null,
            destinationTag = null,
            origin = null,
            description = null,
            lastUpdatedAt = null,
            iconUrl = "",
        )

        /**
         * The link's network goes into blockchainName, the field AddressBookEditVO matches against
         * the currency's blockchains. Origin and description become empty strings rather than
         * null, so the result never equals empty.
         */
        fun createVOFromAppLink(
            network: String,
            address: String,
            memo: String?,
            destinationTag: String?,
        ): AddressBookItemVO {
            return AddressBookItemVO(
                id = null,
                currencyName = "",
                blockchainNetwork = "",
                blockchainName = network,
                address = address,
                memo = memo,
                destinationTag = destinationTag,
                origin = "",
                description = "",
                lastUpdatedAt = null,
            )
        }
    }
}
