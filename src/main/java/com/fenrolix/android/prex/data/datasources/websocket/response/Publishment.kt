/*
 * Models an incoming websocket message whose loose payloads are Gson JsonElements: a required p,
 * optional s, r and e, per-table market updates in t, and a command response in c.
 */
package com.fenrolix.android.prex.data.datasources.websocket.response

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.fenrolix.android.domain.data.models.websocket.BaseCommandResponseDto

@Keep
data class Publishment(
    val q: String?,
    val p: String,
    val s: Map<String, JsonElement>?,
    val r: Int?,
    // table updates keyed by table name
    val t: Map<String, Update.MarketTableUpdate>?,
    val e: Map<String, JsonElement>?,
    // command response payload, if any
    val c: BaseCommandResponseDto<JsonElement>?,
){
    companion object{
        val empty = Publishment(null, "", null, null, null, null, null)
    }
}
