package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header

/** Render object for the share-to-pnl-card icon shown in a position-card header. */
data class PositionCardShareIconRO(
    /** Whether the icon should be visible. */
    val visible: Boolean,
    /** Whether the icon should render as a placeholder (set while the item's config is empty). */
    val showPlaceholder: Boolean,
) {
    companion object {
        /**
         * Both flags off, so a card built from this shows no icon.
         */
        val empty = PositionCardShareIconRO(
            visible = false,
            showPlaceholder = false,
        )

        /**
         * Both flags on, so the preview renders the icon.
         */
        internal val preview = PositionCardShareIconRO(
            visible = true,
            showPlaceholder = true,
        )
    }
}
