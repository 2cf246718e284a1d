/*
 * A single stateless FeedState instance; as a data object, its toString prints just its name.
 */
package com.fenrolix.android.domain.domain.feed

data object CreatePostRequestWaitingState : FeedState()
