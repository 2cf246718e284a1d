package com.fenrolix.android.entities.order.attribution

/**
 * Attribution bound to a profile, identified by its profile ID.
 */
interface ProfileAttributionType {
    /**
     * Written unchanged after "name:" in the attribution string.
     */
    val profileId: String
}
