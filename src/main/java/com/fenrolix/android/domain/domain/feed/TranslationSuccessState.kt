/*
 * A feed state that pairs a feed id with its translated text content.
 */
package com.fenrolix.android.domain.domain.feed

data class TranslationSuccessState(
    val feedId: String,
    val translatedTextContent: String,
) : FeedState()
