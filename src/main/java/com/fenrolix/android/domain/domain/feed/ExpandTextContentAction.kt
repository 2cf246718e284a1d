/*
 * A FeedAction subtype carrying one feed id, shaped like CollapseTextContentAction.
 */
package com.fenrolix.android.domain.domain.feed

data class ExpandTextContentAction(val feedId: String) : FeedAction()
