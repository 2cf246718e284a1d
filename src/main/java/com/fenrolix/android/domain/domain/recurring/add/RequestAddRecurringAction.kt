/*
 * Carries request data and a merge flag; the reducer leaves state unchanged on it.
 */
package com.fenrolix.android.domain.domain.recurring.add

import com.fenrolix.android.entities.recurring.add.AddRecurringRequestVO

data class RequestAddRecurringAction(
  val requestVO: AddRecurringRequestVO,
  val isMerge: Boolean
): AddRecurringAction()
