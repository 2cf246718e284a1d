/*
 * Groups the user-action callbacks for each banner type in the collection.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner

interface PositionCardCollectionBannerUserAction {
    val airdropShareBannerUserAction: AirdropShareBannerUserAction
}
