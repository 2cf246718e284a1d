package com.fenrolix.android.prex.presentations.ui.user.point

/**
 * Picks which of UserPoint's two layouts is drawn.
 */
enum class UserPointLayoutStyle {
    Filled,
    Transparent,
}
