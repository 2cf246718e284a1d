/*
 * State holding the same four fields as the post-update success action.
 */
package com.fenrolix.android.domain.domain.feed

data class UpdatePostSuccessState(
    val symbol: String,
    val feedId: String,
    val content: String,
    val deletePositionCard: Boolean
) : FeedState()
