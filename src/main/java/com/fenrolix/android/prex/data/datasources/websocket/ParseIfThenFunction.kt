/*
 * Parses a JSON element with the table's Gson into an untyped value, with no target class.
 */
package com.fenrolix.android.prex.data.datasources.websocket

import com.google.gson.JsonElement

internal class ParseIfThenFunction(
    private val table: PrexWebSocketTableImpl,
) : (JsonElement) -> Any? {

    override fun invoke(input: JsonElement): Any? {
        return table.gson.fromJson(input, Any::class.java)
    }
}
