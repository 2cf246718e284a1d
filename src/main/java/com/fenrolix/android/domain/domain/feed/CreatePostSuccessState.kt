/*
 * A FeedState subtype holding one symbol string, compared by value.
 */
package com.fenrolix.android.domain.domain.feed

data class CreatePostSuccessState(val symbol: String) : FeedState()
