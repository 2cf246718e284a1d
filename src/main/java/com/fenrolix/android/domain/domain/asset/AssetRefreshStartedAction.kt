/*
 * Singleton action that AssetReducer turns into AssetRefreshingState, whatever the current state
 * holds.
 */
package com.fenrolix.android.domain.domain.asset

object AssetRefreshStartedAction : AssetAction()
