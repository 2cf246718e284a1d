/*
 * Instant-flip action for an info-icon click, with event location and combo count.
 */
package com.fenrolix.android.domain.domain.adjustasset

data class ClickInstantFlipInfoIconAction(
    val eventLocation: String,
    val numCombo: Int
) : InstantFlipAction()
