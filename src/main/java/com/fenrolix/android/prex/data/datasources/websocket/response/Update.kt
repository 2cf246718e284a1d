/*
 * Defines the payload shapes of websocket updates under one sealed parent: per-table market
 * updates, notification updates and user alerts, so a when over them can be exhaustive.
 */
package com.fenrolix.android.prex.data.datasources.websocket.response

import androidx.annotation.Keep
import com.google.gson.JsonElement

sealed class Update {

    /* ---- Market updates ---- */
    @Keep
    data class MarketTableUpdate(
        val s: Map<String, JsonElement>?,
        val i: Map<String, JsonElement>?,
        val u: Map<String, JsonElement>?,
        val d: Map<String, JsonElement>?,
        val bids: JsonElement?,
        val asks: JsonElement?,
    ) : Update() {
        /**
         * Ignores bids and asks, so an update that holds only order-book sides still counts as
         * empty; null and empty maps are treated alike.
         */
        fun isEmpty(): Boolean =
            (s.isNullOrEmpty() && i.isNullOrEmpty() && u.isNullOrEmpty() && d.isNullOrEmpty())
    }

    /**
     * notifications
     */
    @Keep
    data class NotificationUpdate(
        val u: Int?,
    ) : Update()

    /**
     * user alerts
     */
    @Keep
    data class UserAlertUpdate(
        val t: String?,
        val c: Int?,
        val m: String?,
        val i: String?,
        val l: String?,
        val v: String?,
        val b: String?,
    ) : Update()
}
