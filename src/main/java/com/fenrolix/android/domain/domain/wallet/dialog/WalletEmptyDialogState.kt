/*
 * Singleton state the reducer sets when the dialog is closed.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

object WalletEmptyDialogState: WalletDialogState()
