/*
 * Builds a LastTradeInfoDTO from a JSON response for Gson by reading the nested "lastTradeInfo"
 * object and choosing a concrete PositionCard subtype from its "positionCardType" string. The type
 * string is matched against the enum without regard to case, with UNKNOWN as the fallback. The
 * matching card class is then parsed with the shared gson instance. A card that fails to parse is
 * logged and left null, so the rest of the trade info is still returned.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.fenrolix.android.domain.data.repositories.dto.LastTradeInfoDTO
import com.fenrolix.android.domain.data.repositories.dto.SocialFeedDTO
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.util.PrexLog
import java.lang.reflect.Type

class LastTradeInfoDeserializer : JsonDeserializer<LastTradeInfoDTO> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LastTradeInfoDTO {
        // A null root throws here, and Gson's asJsonObject also throws if the root is not an
        // object.
        val jsonObject = json?.asJsonObject ?: throw IllegalArgumentException("Invalid JSON")

        // If the "lastTradeInfo" key is absent, the let block is skipped and the DTO is built with
        // null.
        val latestTradeInfo = jsonObject.get("lastTradeInfo")?.asJsonObject?.let { element ->
            val positionId = element["positionId"].asString
            val positionCardType = element["positionCardType"].asString
            // A JSON null card is treated the same as a missing one.
            val positionCardElement = element["positionCard"]?.takeUnless { it.isJsonNull }?.asJsonObject

            // For example, "open" or "OPEN" both resolve to OPEN, while an unrecognised value such
            // as "partial" resolves to UNKNOWN.
            val typeEnum = SocialFeedDTO.PositionCardType.entries.find {
                it.name.equals(positionCardType, ignoreCase = true)
            } ?: SocialFeedDTO.PositionCardType.UNKNOWN

            var positionCard: SocialFeedDTO.PositionCard? = null
            try {
                when (typeEnum) {
                    SocialFeedDTO.PositionCardType.OPEN ->
                        positionCard = gson.fromJson(positionCardElement, SocialFeedDTO.PositionCard.Open::class.java)
                    SocialFeedDTO.PositionCardType.HOLD ->
                        positionCard = gson.fromJson(positionCardElement, SocialFeedDTO.PositionCard.Hold::class.java)
                    SocialFeedDTO.PositionCardType.CLOSED ->
                        positionCard = gson.fromJson(positionCardElement, SocialFeedDTO.PositionCard.Closed::class.java)
                    // An UNKNOWN type only logs a warning, so positionCard stays null.
                    SocialFeedDTO.PositionCardType.UNKNOWN ->
                        PrexLog.w("Unknown position card type: $positionCardElement")
                }
            } catch (e: Exception) {
                // Any parse error is swallowed here, so the result carries a null card instead of
                // failing the whole response.
                PrexLog.e("Error deserializing PositionCard in LastTradeInfo: ${e.message}")
            }

            // positionCardType keeps the raw string from the JSON, not the resolved enum.
            LastTradeInfoDTO.LatestTradeInfo(
                positionId = positionId,
                positionCardType = positionCardType,
                positionCard = positionCard
            )
        }

        return LastTradeInfoDTO(latestTradeInfo)
    }
}
