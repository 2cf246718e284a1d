/*
 * Declares the callbacks a position card collection view uses to report user actions: a visibility
 * hook, separate action holders for the header and banners, and a source of actions for each card
 * list.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner.PositionCardCollectionBannerUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.header.PositionCardCollectionHeaderUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardListUserAction

interface PositionCardCollectionUserAction {
  fun onVisible()
  val headerUserAction: PositionCardCollectionHeaderUserAction
  val bannerUserAction: PositionCardCollectionBannerUserAction
  
  @Composable
  fun listUserAction(symbolIndex: Int): PositionCardListUserAction
}
