/*
 * A banner type with no data, which the banner column draws as nothing.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner

internal object EmptyPositionCardCollectionBannerRO : PositionCardCollectionBannerRO
