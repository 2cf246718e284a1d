/*
 * Builds a Retrofit converter factory backed by Gson, with custom adapters registered for five
 * types. Any type not listed uses Gson's default reflective mapping.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.google.gson.GsonBuilder
import com.fenrolix.android.domain.data.repositories.dto.LastTradeInfoDTO
import com.fenrolix.android.domain.data.repositories.dto.SocialFeedDTO
import com.fenrolix.android.entities.InstrumentDto
import com.fenrolix.android.entities.OrderSubmitTpsl
import com.fenrolix.android.entities.interval.IntervalKeyVO
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each call builds a new Gson instance and factory. Nothing is cached here.
 */
fun createPrexConverterFactory(): Converter.Factory {
    val gson = GsonBuilder()
        .registerTypeAdapter(
            InstrumentDto::class.java,
            InstrumentDeserializer(),
        )
        .registerTypeAdapter(
            OrderSubmitTpsl.Post.OutputSubOrderDto::class.java,
            SubOrderDeserializer(),
        )
        .registerTypeAdapter(
            IntervalKeyVO::class.java,
            IntervalKeyVOTypeAdapter(),
        )
        .registerTypeAdapter(
            SocialFeedDTO::class.java,
            SocialFeedDeserializer()
        )
        .registerTypeAdapter(
            LastTradeInfoDTO::class.java,
            LastTradeInfoDeserializer()
        )
        .create()
    // Retrofit uses this factory's Gson to convert both response bodies and request bodies.
    return GsonConverterFactory.create(gson)
}
