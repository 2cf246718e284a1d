/*
 * Sealed root of the collection banner types, with a shared empty list and a preview list holding
 * one airdrop banner.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner

import kotlin.collections.emptyList
import kotlin.collections.listOf

sealed interface PositionCardCollectionBannerRO {
    companion object {
        val empty: List<PositionCardCollectionBannerRO> = emptyList()
        internal val preview = listOf(element = AirdropShareBannerRO.preview)
    }
}
