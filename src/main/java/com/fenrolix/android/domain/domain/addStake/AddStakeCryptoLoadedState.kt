/*
 * A state with the same five fields, in the same order, as AddStakeCryptoInitSuccessAction, but
 * extending AddStakeState rather than AddStakeAction.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow

data class AddStakeCryptoLoadedState(
    val currencyImgUrl: String,
    val walletFlow: Flow<WalletVO>,
    val precision: Int,
    val allAssetsBalance: PrexNumber,
    val userBlockInfo: List<UserBlockVO>
) : AddStakeState()
