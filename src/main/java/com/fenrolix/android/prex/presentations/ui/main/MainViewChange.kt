/*
 * Holds the main screen's change events. ChangeWalletMap carries a new wallet map keyed by string.
 */
package com.fenrolix.android.prex.presentations.ui.main

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.wallet.WalletVO

object MainViewChange {
    data class ChangeWalletMap(val walletMap: PrexMutableMap<String, WalletVO>)

}
