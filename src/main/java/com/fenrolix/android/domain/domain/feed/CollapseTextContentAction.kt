/*
 * A FeedAction subtype carrying one feed id, compared by value as a data class.
 */
package com.fenrolix.android.domain.domain.feed

data class CollapseTextContentAction(val feedId: String) : FeedAction()
