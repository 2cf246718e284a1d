/*
 * Wraps the chosen PortfolioTab in an AssetAction; two instances are equal when their tabs are
 * equal.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.PortfolioTab

data class AssetClickPortfolioTabAction(val portfolioTab: PortfolioTab): AssetAction()
