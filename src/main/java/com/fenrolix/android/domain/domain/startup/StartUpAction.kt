/*
 * Sealed base of the startup flow actions, which StartUpReducer handles.
 */
package com.fenrolix.android.domain.domain.startup

import com.fenrolix.android.kotlinRedux.Action

sealed class StartUpAction: Action() {
}
