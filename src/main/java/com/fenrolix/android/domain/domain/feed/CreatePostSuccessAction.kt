/*
 * A FeedAction subtype carrying one symbol string, compared by value.
 */
package com.fenrolix.android.domain.domain.feed

data class CreatePostSuccessAction(val symbol: String) : FeedAction()
