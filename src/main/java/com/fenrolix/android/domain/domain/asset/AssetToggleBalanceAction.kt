/*
 * An AssetAction carrying a user id and a Boolean expanded flag.
 */
package com.fenrolix.android.domain.domain.asset

data class AssetToggleBalanceAction(val userId: Long, val isExpanded: Boolean): AssetAction()
