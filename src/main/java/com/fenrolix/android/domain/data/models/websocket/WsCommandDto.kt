/*
 * Maps websocket command payloads to and from JSON. parseResponse picks the response type from the
 * request subtype and decodes the JSON with Gson, while serialize turns a response's snapshot back
 * into a JSON tree.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.fenrolix.android.entities.interval.IntervalKeyVO

fun CommandRequestPayloadDto.parseResponse(json: JsonElement): CommandResponsePayloadDto {
  // A fresh Gson is built on each call so that IntervalKeyVO values are read through
  // IntervalKeyVOTypeAdapter; serialize uses the caller's Gson instead, so that adapter applies
  // there only if the caller registered it.
  val gson = GsonBuilder()
    .registerTypeAdapter(IntervalKeyVO::class.java, IntervalKeyVOTypeAdapter())
    .create()

  return when (this) {
    is CommandRequestPayloadDto.IntervalSnapshot ->
      CommandResponsePayloadDto.IntervalSnapshot(
        gson.fromJson(json, CommandResponsePayloadDto.IntervalSnapshot.typeToken)
      )
  }
}

fun CommandResponsePayloadDto.serialize(gson: Gson): JsonElement = when (this) {
  is CommandResponsePayloadDto.IntervalSnapshot -> gson.toJsonTree(this.snapshot)
}
