/*
 * Holds the optional destination tag and memo for an address; either may be null.
 */
package com.fenrolix.android.entities.wallet

data class AddressParamVO(val destinationTag: String?, val memo: String?)
