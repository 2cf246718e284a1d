/*
 * Sealed base for wallet actions, which WalletReducer picks out from other Actions.
 */
package com.fenrolix.android.domain.domain.wallet

import com.fenrolix.android.kotlinRedux.Action

sealed class WalletAction : Action()
