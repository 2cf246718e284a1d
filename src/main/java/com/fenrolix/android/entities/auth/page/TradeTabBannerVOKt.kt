/*
 * Helpers for banner lists and their click label; the list helpers return new lists and never
 * change the receiver.
 */
@file:JvmName("TradeTabBannerVOKt")

package com.fenrolix.android.entities.auth.page

/**
 * Lowest priority comes first; the sort is stable, so ties keep their input order.
 */
fun List<TradeTabBannerVO>.sort(): List<TradeTabBannerVO> {
    return this.sortedBy { it.priority }
}

/**
 * Drops every banner with this id; if none match, the result is just a copy.
 */
fun List<TradeTabBannerVO>.remove(id: Long): List<TradeTabBannerVO> {
    val nextSentences = this.toMutableList()
    nextSentences.removeIf { it.id == id }
    return nextSentences
}

/**
 * Uses linkText only when buttonText is empty.
 */
val TradeTabBannerVO.analyticsClickText: String
    get() = buttonText.ifEmpty { linkText }
