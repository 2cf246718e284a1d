/*
 * Holds the loaded wallet data, built whole from RequestCurrencyListSuccessAction and afterwards
 * changed only by copying with a new hideSmallBalance.
 */
package com.fenrolix.android.domain.domain.wallet

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.Flow

/**
 * As a data class, copy reuses the same map and Flow instances rather than duplicating them.
 */
data class WalletLoadedState(
    override val currencyMap: Map<String, CurrencyVO>,
    override val walletMap: Flow<PrexMutableMap<String, WalletVO>>,
    override val margin: Flow<MarginVO>,
    override val hideSmallBalance: Boolean
) : WalletState(), HasWalletBasicInfo
