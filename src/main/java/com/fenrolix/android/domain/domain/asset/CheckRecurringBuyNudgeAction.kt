/*
 * An AssetAction that names a user id and a RecurringBuyNudgeCategory to check.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.RecurringBuyNudgeCategory

data class CheckRecurringBuyNudgeAction(val userId: Long, val category: RecurringBuyNudgeCategory) : AssetAction()
