/*
 * Sealed base for every feed state, with the constant name "FeedState".
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinRedux.State

sealed class FeedState : State() {
    companion object {
        const val name = "FeedState"
    }
}
