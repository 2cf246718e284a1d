/*
 * Field-free singleton state that AssetReducer returns once a refresh starts, visible only within
 * this module.
 */
package com.fenrolix.android.domain.domain.asset

internal object AssetRefreshingState : AssetState()
