/*
 * A feed state with no fields; as a data object it has one shared instance.
 */
package com.fenrolix.android.domain.domain.feed

data object RequestPositionFeedFailureState : FeedState()
