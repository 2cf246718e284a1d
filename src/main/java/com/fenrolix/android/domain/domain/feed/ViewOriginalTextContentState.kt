/*
 * State marking the feed item with this feedId as showing its original text.
 */
package com.fenrolix.android.domain.domain.feed

data class ViewOriginalTextContentState(
    val feedId: String
) : FeedState()
