/*
 * Gson deserializer that logs each sub-order JSON element and then parses it as an OrderDto
 * wrapped in OutputSubOrderDto.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.fenrolix.android.entities.OrderDto
import com.fenrolix.android.entities.OrderSubmitTpsl.Post.OutputSubOrderDto
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.util.PrexLog
import java.lang.reflect.Type

internal class SubOrderDeserializer : JsonDeserializer<OutputSubOrderDto> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): OutputSubOrderDto {
        PrexLog.d("$json")
        // Parsing goes through the shared gson instance, not the passed context, and always yields
        // the Order variant.
        return OutputSubOrderDto.Order(gson.fromJson(json, OrderDto::class.java))
    }
}
