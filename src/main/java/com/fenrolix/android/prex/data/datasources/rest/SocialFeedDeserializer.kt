/*
 * Builds a SocialFeedDTO by hand from the feed JSON so that each item's position card is parsed
 * into the subclass named by its positionCardType. Items are read one at a time. The top-level
 * blocks for write eligibility, symbol leaderboard, top trader stat and live PnL are optional and
 * become null when absent or JSON null. The hasNext and hasPrev flags are required. Nested objects
 * are parsed with the shared gson instance rather than the passed context.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.fenrolix.android.domain.data.repositories.dto.SocialFeedDTO
import com.fenrolix.android.domain.data.repositories.dto.SymbolLeaderboardDTO
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.util.PrexLog
import java.lang.reflect.Type

internal class SocialFeedDeserializer : JsonDeserializer<SocialFeedDTO> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SocialFeedDTO {
        // A null root throws here. A non-object root throws earlier, from asJsonObject itself.
        val jsonObject = json?.asJsonObject ?: throw IllegalArgumentException("Invalid JSON")

        // Only a missing feedItems key gives a null list, while an empty array gives an empty
        // list.
        val feedItemsJson = jsonObject.get("feedItems")?.asJsonArray
        val feedItems = if (feedItemsJson != null) {
            val feedItemsList = mutableListOf<SocialFeedDTO.FeedItem>()
            for (element in feedItemsJson) {
                val itemJson = element.asJsonObject
                // A JSON null and a missing key both give a null type string, which falls through
                // to UNKNOWN below.
                val positionCardTypeOfString = itemJson.get("positionCardType")?.let { if (it.isJsonNull) null else it.asString }
                // Matching ignores case, so "open" and "OPEN" both select OPEN, and unrecognized
                // text selects UNKNOWN. The item keeps the raw string rather than the enum.
                val positionCardType = SocialFeedDTO.PositionCardType.entries.find { it.name.equals(positionCardTypeOfString, ignoreCase = true) }
                    ?: SocialFeedDTO.PositionCardType.UNKNOWN
                val positionCardJson = itemJson.get("positionCard")?.let { if (it.isJsonNull) null else it.asJsonObject }
                // Any failure while parsing a card is logged and turns into a null card, so a
                // single malformed card does not stop the rest of the feed from being read. A
                // known type with no card JSON passes null to Gson, which returns null.
                val positionCard = try {
                    when (positionCardType) {
                        SocialFeedDTO.PositionCardType.OPEN -> gson.fromJson(positionCardJson, SocialFeedDTO.PositionCard.Open::class.java)
                        SocialFeedDTO.PositionCardType.HOLD -> gson.fromJson(positionCardJson, SocialFeedDTO.PositionCard.Hold::class.java)
                        SocialFeedDTO.PositionCardType.CLOSED -> gson.fromJson(
                            positionCardJson,
                            SocialFeedDTO.PositionCard.Closed::class.java,
                        )
                        // An UNKNOWN type skips parsing and logs the raw card JSON.
                        SocialFeedDTO.PositionCardType.UNKNOWN -> {
                            PrexLog.w("Unknown position card type: $positionCardJson")
                            null
                        }
                    }
                } catch (error: Exception) {
                    PrexLog.e("Error deserializing PositionCard: ${error.message}")
                    null
                }

                // A field read with a bare get is required: if its key is absent, the read throws
                // and the whole feed fails. Fields read through the isJsonNull check accept both
                // absence and JSON null. fromInfluencer is null only when its key is missing.
                val feedItem = SocialFeedDTO.FeedItem(
                    feedId = itemJson.get("feedId").asString,
                    profileId = itemJson.get("profileId").asString,
                    isMyFeed = itemJson.get("isMyFeed").asBoolean,
                    nickname = itemJson.get("nickname").asString,
                    tier = itemJson.get("tier").asString,
                    weeklyLeaderboardRank = itemJson.get("weeklyLeaderboardRank")?.let { if (it.isJsonNull) null else it.asInt },
                    createdAt = itemJson.get("createdAt").asString,
                    indexedCreatedAt = itemJson.get("indexedCreatedAt")?.let { if (it.isJsonNull) null else it.asString },
                    textContent = itemJson.get("textContent")?.let { if (it.isJsonNull) null else it.asString },
                    positionCardType = positionCardTypeOfString,
                    positionCard = positionCard,
                    symbol = itemJson.get("symbol")?.let { if (it.isJsonNull) null else it.asString },
                    fromInfluencer = itemJson.get("fromInfluencer")?.asBoolean,
                )

                feedItemsList.add(feedItem)
            }
            feedItemsList
        } else {
            null
        }

        val postWriteEligibility = jsonObject.get("postWriteEligibility")?.let { if (it.isJsonNull) null else it.asJsonObject }

        // A missing eligibility flag defaults to false rather than null, whereas a missing block
        // leaves the whole eligibility null.
        val postWriteEligibilityDto = if (postWriteEligibility != null) {
            SocialFeedDTO.PostWriteEligibility(
                hasValidKyc = postWriteEligibility.get("hasValidKyc")?.asBoolean ?: false,
                tradedWithin7d = postWriteEligibility.get("tradedWithin7d")?.asBoolean ?: false,
            )
        } else {
            null
        }

        // A missing key and a JSON null both skip Gson parsing and leave the leaderboard null, and
        // the next two blocks follow the same pattern.
        val symbolLeaderboardOfJson = jsonObject.get("symbolLeaderboard")?.let { if (it.isJsonNull) null else it.asJsonObject }
        val symbolLeaderboard = symbolLeaderboardOfJson?.let { gson.fromJson(it, SymbolLeaderboardDTO::class.java) }
        val symbolTopTraderStatDto = jsonObject.get("symbolTopTraderStat")?.let { if (it.isJsonNull) null else it.asJsonObject }?.let { gson.fromJson(it, SocialFeedDTO.SymbolTopTraderStat::class.java) }
        val symbolLivePnlDto = jsonObject.get("symbolLivePnl")?.let { if (it.isJsonNull) null else it.asJsonObject }?.let { gson.fromJson(it, SocialFeedDTO.SymbolLivePnL::class.java) }

        // Both paging flags are required: a missing key makes get return null, and then the read
        // throws.
        val hasNext = jsonObject.get("hasNext").asBoolean
        val hasPrev = jsonObject.get("hasPrev").asBoolean

        return SocialFeedDTO(
            feedItems = feedItems,
            hasNext = hasNext,
            hasPrev = hasPrev,
            postWriteEligibility = postWriteEligibilityDto,
            symbolLeaderBoard = symbolLeaderboard,
            symbolTopTraderStat = symbolTopTraderStatDto,
            symbolLivePnL = symbolLivePnlDto,
        )
    }
}
