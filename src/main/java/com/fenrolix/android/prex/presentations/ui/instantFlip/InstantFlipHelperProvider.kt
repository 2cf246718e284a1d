/*
 * A contract for anything that can supply a TimeHelper instance.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import com.fenrolix.core.helpers.TimeHelper

interface InstantFlipHelperProvider {
    val timeHelper: TimeHelper
}
