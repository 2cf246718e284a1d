/*
 * Wraps a list of addresses, each with its tag and memo; the list may be empty.
 */
package com.fenrolix.android.entities.wallet

data class BlockedAddressVO(val addresses: List<AddressValidateVO>)
