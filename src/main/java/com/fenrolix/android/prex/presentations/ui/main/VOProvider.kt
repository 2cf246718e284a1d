/*
 * Contract for holders of a mutable main-screen view object.
 */
package com.fenrolix.android.prex.presentations.ui.main

import com.fenrolix.android.entities.main.MainScreenVO

interface VOProvider {
    var vo : MainScreenVO
}
