/*
 * Form action bundling currency, blockchain name and asset, address, optional tag and memo, an
 * AddressParam, and a fromOrder flag.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.entities.currency.AddressParam

data class RequestFormConfirmAction(
    val currency: String,

    val blockchainName: String,
    val blockchainAsset: String,
    val address: String,

    val tag: String?,
    val memo: String?,

    val addressParam: AddressParam,

    val fromOrder: Boolean
): WithdrawalFormAction()
