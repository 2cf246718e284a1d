/*
 * A stateless singleton AssetAction; the data object form gives it a toString that prints its
 * name.
 */
package com.fenrolix.android.domain.domain.asset

data object AssetClickWeeklyLeaderboardAction: AssetAction()
