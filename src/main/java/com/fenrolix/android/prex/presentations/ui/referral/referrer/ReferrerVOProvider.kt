/*
 * Supplies the ReferrerVO whose route and share URL ReferrerUserAction dispatches.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referrer

import com.fenrolix.android.entities.referral.referrer.ReferrerVO

internal interface ReferrerVOProvider {
    val referrerVO: ReferrerVO
}
