/*
 * A FeedState subtype holding one feed id; two instances are equal when their ids match.
 */
package com.fenrolix.android.domain.domain.feed

data class CollapseTextContentState(val feedId: String) : FeedState()
