/*
 * A FeedState subtype holding one feed id, shaped like CollapseTextContentState.
 */
package com.fenrolix.android.domain.domain.feed

data class ExpandTextContentState(val feedId: String) : FeedState()
