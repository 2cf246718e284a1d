/*
 * Singleton state the reducer sets when a conversion init is requested.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

object WalletDialogWaitingState: WalletDialogState()
