/*
 * Tags a wallet value arriving through the add-stake holder's flow.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

import com.fenrolix.android.entities.wallet.WalletVO

object AddStakeWSChange {
    data class ChangeWalletVO(val walletVO: WalletVO)
}
