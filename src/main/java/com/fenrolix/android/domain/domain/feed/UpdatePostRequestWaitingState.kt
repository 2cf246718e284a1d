/*
 * A feed state with no fields; as a data object its toString prints its name.
 */
package com.fenrolix.android.domain.domain.feed

data object UpdatePostRequestWaitingState : FeedState()
