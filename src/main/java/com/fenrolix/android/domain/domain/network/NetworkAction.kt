/*
 * Sealed Action subtype for network actions, so a when-expression over them can be exhaustive.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action

sealed class NetworkAction: Action()
