/*
 * Requests a deposit address for one currency on one blockchain; retryCount starts at zero when
 * omitted.
 */
package com.fenrolix.android.domain.domain.deposit

data class RequestDepositAddressAction(
    val currency: String,
    val blockchainName: String,
    val retryCount: Int = 0,
) : DepositAction()
