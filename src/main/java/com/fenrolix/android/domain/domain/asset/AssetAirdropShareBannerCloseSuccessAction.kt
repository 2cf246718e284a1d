/*
 * Asset action carrying only the symbols whose airdrop share banner closed.
 */
package com.fenrolix.android.domain.domain.asset

data class AssetAirdropShareBannerCloseSuccessAction(val closeSymbols: List<String>) : AssetAction()
