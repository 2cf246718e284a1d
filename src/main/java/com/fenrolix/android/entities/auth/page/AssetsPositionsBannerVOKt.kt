@file:JvmName("AssetsPositionsBannerVOKt")

package com.fenrolix.android.entities.auth.page

import kotlin.comparisons.compareValues

fun List<AssetsPositionsBannerVO>.sort(): List<AssetsPositionsBannerVO> {
    // Lowest priority first; the sort is stable, so ties keep list order.
    return this.sortedWith { o1, o2 ->
        compareValues(o1.priority, o2.priority)
    }
}

fun List<AssetsPositionsBannerVO>.remove(id: Long): List<AssetsPositionsBannerVO> {
    // Works on a copy; drops every banner with that id.
    return this.toMutableList().apply {
        this.removeIf { banner ->
            banner.id == id
        }
    }
}

// Falls back to the link text when the banner has no button text.
val AssetsPositionsBannerVO.analyticsClickText: String
    get() {
        return buttonText.ifEmpty {
            linkText
        }
    }
