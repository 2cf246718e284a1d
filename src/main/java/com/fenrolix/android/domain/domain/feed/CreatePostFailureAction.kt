/*
 * A FeedAction subtype carrying an error message string, compared by value.
 */
package com.fenrolix.android.domain.domain.feed

data class CreatePostFailureAction(
  val error: String,
) : FeedAction()
