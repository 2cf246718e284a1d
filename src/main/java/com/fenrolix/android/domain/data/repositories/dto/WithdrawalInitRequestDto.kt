/*
 * Holds the fields sent to start a withdrawal; amounts travel as strings, and the address
 * parameters may be absent.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class WithdrawalInitRequestDto(
    val address: String,
    val addressParams: InputAddressParamsDto?,
    val blockchainAsset: String,
    val blockchainName: String,
    val currency: String,
    val fee: String,
    val netAmount: String,
) {
    data class InputAddressParamsDto(
        val destinationTag: String?,
        val memo: String?,
    )
}
