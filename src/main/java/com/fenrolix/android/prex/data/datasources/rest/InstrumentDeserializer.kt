/*
 * Picks the concrete InstrumentDto subtype by first reading the element as
 * InstrumentDto.ProductType, then re-parsing the same element as an index or a perpetual swap
 * instrument. Both passes use the shared gson instance, not the given context.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.fenrolix.android.entities.InstrumentDto
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import java.lang.reflect.Type

class InstrumentDeserializer : JsonDeserializer<InstrumentDto> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): InstrumentDto {
        val parsedType = gson.fromJson(json, InstrumentDto.ProductType::class.java)

        // Any other productType, including an absent one, falls through to perpetual swap.
        return when (parsedType.productType) {
            // Index instruments are wrapped under a "content" key
            "PRODUCT_TYPE_INDEX" -> gson.fromJson(
                JsonObject().apply {  add("content", json) },
                InstrumentDto.InstrumentIndex::class.java
            )
            else -> gson.fromJson(json, InstrumentDto.InstrumentPerpetualSwap::class.java)
        }
    }
}
