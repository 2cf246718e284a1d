/*
 * A feed action that pairs a feed id with its translated text content.
 */
package com.fenrolix.android.domain.domain.feed

data class TranslationSuccessAction(
    val feedId: String,
    val textContent: String,
) : FeedAction()
