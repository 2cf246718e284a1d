/*
 * Pairs an address string with its destination tag and memo, which may each be null.
 */
package com.fenrolix.android.entities.wallet

data class AddressValidateVO(
    val address: String,
    val addressParams: AddressParamVO
)
