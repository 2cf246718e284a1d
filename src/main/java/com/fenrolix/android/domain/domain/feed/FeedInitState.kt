/*
 * Feed state before any feed action; the reducer returns it on ResetFeedStateAction.
 */
package com.fenrolix.android.domain.domain.feed

data object FeedInitState : FeedState() {
    override fun toString(): String = "FeedInitState"
}
