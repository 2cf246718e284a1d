/*
 * A feed action that holds only the id of the feed whose translation failed.
 */
package com.fenrolix.android.domain.domain.feed

data class TranslationFailedAction(
    val feedId: String,
) : FeedAction()
