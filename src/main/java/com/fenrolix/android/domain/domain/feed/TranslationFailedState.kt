/*
 * A feed state that holds only the id of the feed whose translation failed.
 */
package com.fenrolix.android.domain.domain.feed

data class TranslationFailedState(
    val feedId: String,
) : FeedState()
