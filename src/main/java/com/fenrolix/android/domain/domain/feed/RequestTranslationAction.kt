/*
 * A feed action that names the symbol and feed id whose text translation is requested.
 */
package com.fenrolix.android.domain.domain.feed

data class RequestTranslationAction(
    val symbol: String,
    val feedId: String,
) : FeedAction()
