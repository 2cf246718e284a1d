/*
 * Instant-flip action carrying the checked state for suppressing the preview.
 */
package com.fenrolix.android.domain.domain.adjustasset

data class ClickDoNotShowInstantFlipPreviewAgainAction(
    val checked: Boolean
): InstantFlipAction()
