/*
 * Sealed root of all network states, so a `when` over it can be exhaustive.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.State

sealed class NetworkState: State()
