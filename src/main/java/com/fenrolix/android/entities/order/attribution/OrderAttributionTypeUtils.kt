package com.fenrolix.android.entities.order.attribution

/**
 * Serialize OrderAttributionType to a string representation.
 *
 * @return "name:profileId" for profile attributions,
 *         "name:position" (1-based) for carousel attributions,
 *         or the attribution name for other attributions.
 *         Returns NONE's name if this is null
 */
fun OrderAttributionType?.toAttributionString(): String {
    // Checked before carousel, so a type implementing both serializes with its profileId.
    if (this is ProfileAttributionType) {
        // The cast throws ClassCastException if the implementer is not an AttributionName.
        return "${(this as AttributionName).name}:${this.profileId}"
    }
    if (this is CarouselAttributionType) {
        // For example, index 2 serializes as "name:3".
        return "${(this as AttributionName).name}:${this.index + 1}"
    }
    return this?.name ?: OrderAttributionType.NONE.name
}

/**
 * Extension function to convert a string to OrderAttributionType
 */
fun String.toOrderAttributionType(): OrderAttributionType = OrderAttributionType.fromName(this)
