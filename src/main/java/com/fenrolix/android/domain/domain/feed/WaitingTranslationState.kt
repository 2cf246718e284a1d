/*
 * State marking the feed item with this feedId as waiting for translation.
 */
package com.fenrolix.android.domain.domain.feed

data class WaitingTranslationState(
    val feedId: String
) : FeedState()
