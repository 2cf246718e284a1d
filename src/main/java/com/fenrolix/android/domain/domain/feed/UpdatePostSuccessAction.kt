/*
 * Action carrying a symbol, feed id, new content and a flag for deleting the position card.
 */
package com.fenrolix.android.domain.domain.feed

data class UpdatePostSuccessAction(
    val symbol: String,
    val feedId: String,
    val content: String,
    val deletePositionCard: Boolean
) : FeedAction()
