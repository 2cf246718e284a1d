/*
 * Red-dot categories; INVALID is the category of the empty red dot.
 */
package com.fenrolix.android.entities.redDot

enum class RedDotCategoryVO {
    REWARD_HUB,
    ECONOMIC_EVENTS,
    SOCIAL_FEED,
    INVALID,
}
