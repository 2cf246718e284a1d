/*
 * Sealed base for banner actions, routed by BannerReducer's inner match.
 */
package com.fenrolix.android.domain.domain.banner

import com.fenrolix.android.kotlinRedux.Action

sealed class BannerAction: Action()
