/*
 * Requests deposit setup for one currency on one blockchain; retryCount defaults to zero.
 */
package com.fenrolix.android.domain.domain.deposit

data class InitDepositAction(
  val currency: String,
  val blockchainName: String,
  val blockchainAsset: String,
  val retryCount: Int = 0,
) : DepositAction()
