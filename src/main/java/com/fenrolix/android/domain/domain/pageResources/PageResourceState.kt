/*
 * Sealed root of the page resource states; its companion holds a fixed name string for this state.
 */
package com.fenrolix.android.domain.domain.pageResources

import com.fenrolix.android.kotlinRedux.State

sealed class PageResourceState : State() {
    companion object {
        const val name = "PageResourceState"
    }
}
