/*
 * Action asking to show the original text of one feed item, chosen by feedId.
 */
package com.fenrolix.android.domain.domain.feed

data class ViewOriginalTextContentAction(
    val feedId: String
) : FeedAction()
