/*
 * Sealed root of the feed actions, extending the library's Action type; its subclasses must stay
 * in this package and module, so a when over FeedAction can be exhaustive.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinRedux.Action

sealed class FeedAction : Action()
