/*
 * Wallet dialog action asking to confirm a conversion by its string id.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

data class RequestWalletConversionConfirmAction(
    val id: String,
) : WalletDialogAction()
