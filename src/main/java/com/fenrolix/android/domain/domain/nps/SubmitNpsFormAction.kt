/*
 * Carries the request object to submit; NpsReducer leaves state unchanged.
 */
package com.fenrolix.android.domain.domain.nps

import com.fenrolix.android.entities.nps.UserNpsRequestVO

data class SubmitNpsFormAction(
    val requestVO: UserNpsRequestVO,
) : NpsAction()
