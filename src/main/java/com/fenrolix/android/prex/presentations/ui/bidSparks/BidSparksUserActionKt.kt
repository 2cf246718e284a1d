/*
 * Supplies BidSparksUserAction to composables through a composition local whose default throws
 * when no provider sets it.
 */
@file:JvmName("BidSparksUserActionKt")

package com.fenrolix.android.prex.presentations.ui.bidSparks

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalBidSparksUserAction: ProvidableCompositionLocal<BidSparksUserAction> = compositionLocalOf<BidSparksUserAction> {
    error("No BidSparksUserAction provided")
}
