/*
 * Singleton AssetAction with no data, so every tooltip click reuses one instance.
 */
package com.fenrolix.android.domain.domain.asset

object AssetClickBalanceTooltipAction : AssetAction()
