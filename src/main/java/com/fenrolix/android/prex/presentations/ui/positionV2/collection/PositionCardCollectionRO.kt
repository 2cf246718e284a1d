/*
 * Holds what a position card collection view shows: a placeholder flag, banners, a header, one
 * card list per entry in collection, and a portfolio flag. The companion provides a blank state
 * and a filled sample state.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection

import com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner.PositionCardCollectionBannerRO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.header.PositionCardCollectionHeaderRO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardListHeaderRO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardListRO

data class PositionCardCollectionRO(
  val showPlaceholder: Boolean,
  val banners: List<PositionCardCollectionBannerRO>,
  val headerRO: PositionCardCollectionHeaderRO,
  val collection: List<PositionCardListRO>,
  val showPortfolio: Boolean
) {
  companion object {
    /**
     * Blank state: placeholder shown, no card lists, portfolio hidden, and banners and header
     * taken from their own empty values.
     */
    val empty = PositionCardCollectionRO(
      showPlaceholder = true,
      banners = PositionCardCollectionBannerRO.empty,
      headerRO = PositionCardCollectionHeaderRO.empty,
      collection = emptyList(),
      showPortfolio = false
    )
    
    /**
     * Sample state with two lists. Both start from the same list preview, and the second changes
     * its header's displayShortName to "ETH" so the entries differ.
     */
    internal val preview = PositionCardCollectionRO(
      showPlaceholder = false,
      banners = PositionCardCollectionBannerRO.preview,
      headerRO = PositionCardCollectionHeaderRO.preview,
      collection = listOf(
        PositionCardListRO.preview,
        PositionCardListRO.preview.copy(
          headerRO = PositionCardListHeaderRO.preview.copy(
            displayShortName = "ETH"
          )
        )
      ),
      showPortfolio = false
    )
  }
}
