/*
 * Asset state holding the list of symbols whose airdrop share banners closed.
 */
package com.fenrolix.android.domain.domain.asset

data class AssetAirdropShareBannerCloseSuccessState(val symbolOfClosedAirdropShareBanner: List<String>) : AssetState()
