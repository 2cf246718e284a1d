/*
 * A feed action with new text for one post and a flag for deleting its position card.
 */
package com.fenrolix.android.domain.domain.feed

data class RequestUpdatePostAction(
    val symbol: String,
    val feedId: String,
    val textContent: String,
    val deletePositionCard: Boolean,
) : FeedAction()
