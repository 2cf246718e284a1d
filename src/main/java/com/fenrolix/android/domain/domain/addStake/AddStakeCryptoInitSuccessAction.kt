/*
 * Bundles the results of initializing a crypto stake: currency image URL, a stream of wallet
 * values, precision, total asset balance and user block records.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow

data class AddStakeCryptoInitSuccessAction(
    val currencyImgUrl: String,
    val walletFlow: Flow<WalletVO>,
    val precision: Int,
    val allAssetsBalance: PrexNumber,
    val userBlockInfo: List<UserBlockVO>,
) : AddStakeAction()
