/*
 * A feed state that carries a post update's error as a plain string.
 */
package com.fenrolix.android.domain.domain.feed

data class UpdatePostFailedState(
    val error: String,
) : FeedState()
