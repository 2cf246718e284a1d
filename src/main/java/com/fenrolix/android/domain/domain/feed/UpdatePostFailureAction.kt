/*
 * A feed action that carries a post update's error as a plain string.
 */
package com.fenrolix.android.domain.domain.feed

data class UpdatePostFailureAction(
    val error: String,
) : FeedAction()
