/*
 * Provides the current feed slot index to composables; reading it without a provider throws an
 * error.
 */
@file:JvmName("FeedAIDKt")

package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.compositionLocalOf

val LocalFeedSlotProvider = compositionLocalOf<Int> {
    error("No slot provided")
}
