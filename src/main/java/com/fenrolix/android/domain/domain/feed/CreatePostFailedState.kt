/*
 * A FeedState subtype holding an error message string, compared by value.
 */
package com.fenrolix.android.domain.domain.feed

data class CreatePostFailedState(
  val error: String,
) : FeedState()
