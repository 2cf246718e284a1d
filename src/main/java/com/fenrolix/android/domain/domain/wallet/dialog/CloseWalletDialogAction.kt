/*
 * Singleton wallet dialog action with no data; every use shares one instance.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

object CloseWalletDialogAction : WalletDialogAction()
