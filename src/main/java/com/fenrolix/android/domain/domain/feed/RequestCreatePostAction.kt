/*
 * A FeedAction with post content, where positionId and positionCardType may be null.
 */
package com.fenrolix.android.domain.domain.feed

data class RequestCreatePostAction(
    val symbol: String,
    val content: String,
    val positionId: String?,
    val positionCardType: String?
): FeedAction()
