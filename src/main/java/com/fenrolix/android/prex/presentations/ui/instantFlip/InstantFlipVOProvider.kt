/*
 * Supplies the instant flip value object that InstantFlipUserAction reads on each click.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import com.fenrolix.android.entities.asset.InstantFlipVO

interface InstantFlipVOProvider {
    val instantFlipVO: InstantFlipVO
}
