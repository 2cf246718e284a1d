/*
 * Sealed base for the snapshot-spec update states, with a constant name string labelling this
 * state type.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.State

sealed class SnapshotSpecUpdateState : State() {
    companion object {
        const val name = "SnaptshotSpecUpdateState"
    }
}
