/*
 * Lists the asset tabs; enable is true only for an equal, non-null receiver.
 */
package com.fenrolix.android.prex.presentations.ui.asset

enum class YourAssetsTab {
    Perpetual,
    Spot,
    None;

    companion object {
        fun YourAssetsTab?.enable(tab: YourAssetsTab): Boolean =
            this == tab
    }
}
