/*
 * Converts a ShareMyLeaderBoardNavArgument to and from a JSON object with three fields: from,
 * rankList and selectedIntervalType. write emits names through numeric ids passed to the
 * JsonFieldWriter and values through adapters obtained from TypeAdapterLookup. rankList is written
 * only under the condition shown. read turns incoming names into ids with the JsonFieldReader and
 * fills the fields in whatever order they arrive. Nested values use whatever adapters the shared
 * Gson has for the location and interval types and for the rank list's generic type.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareMyLeaderBoardNavArgument;
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation;
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType;

import java.io.IOException;
import java.util.List;

public final class ShareMyLeaderBoardNavArgumentTypeAdapter extends TypeAdapter implements AdapterMarker {
    private Gson gson;
    private JsonFieldWriter fieldWriter;
    private JsonFieldReader nameReader;

    public ShareMyLeaderBoardNavArgumentTypeAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.nameReader = jsonFieldReader;
        this.fieldWriter = jsonFieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        // A null argument becomes a JSON null, which read maps back to null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        ShareMyLeaderBoardNavArgument shareMyLeaderBoardNavArgument = (ShareMyLeaderBoardNavArgument) object;
        Gson gson = this.gson;
        JsonFieldWriter jsonFieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        // Each name id is written immediately before its value. Output order is from, then
        // rankList when written, then selectedIntervalType.
        jsonFieldWriter.writeName(jsonWriter, 96);
        TypeAdapterLookup.forClass(gson, ShareTradePerformanceLocation.class, shareMyLeaderBoardNavArgument.from).write(jsonWriter, shareMyLeaderBoardNavArgument.from);
        if (shareMyLeaderBoardNavArgument != shareMyLeaderBoardNavArgument.rankList) {
            jsonFieldWriter.writeName(jsonWriter, 141);
            // The list's element type is generic, so write uses a RankListTypeToken here instead
            // of a Class, and read uses one as well.
            TypeAdapterLookup.forToken(gson, new RankListTypeToken(), shareMyLeaderBoardNavArgument.rankList).write(jsonWriter, shareMyLeaderBoardNavArgument.rankList);
        }
        jsonFieldWriter.writeName(jsonWriter, 122);
        // The interval type goes through whichever adapter Gson resolves for IntervalType.
        TypeAdapterLookup.forClass(gson, IntervalType.class, shareMyLeaderBoardNavArgument.selectedIntervalType).write(jsonWriter, shareMyLeaderBoardNavArgument.selectedIntervalType);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level null is consumed, and no argument object is created.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        ShareMyLeaderBoardNavArgument shareMyLeaderBoardNavArgument = new ShareMyLeaderBoardNavArgument();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.nameReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Field names are resolved to numeric ids by the reader.
            int ordinal = jsonFieldReader.readFieldId(jsonReader);
            // When the value is a JSON null, no adapter is called. The case sets the field to null
            // and breaks, and the nextNull call then consumes the token.
            boolean peek = jsonReader.peek() != JsonToken.NULL;
            switch (ordinal) {
                case 51:
                    if (peek) {
                        // A fresh RankListTypeToken carries the full List element type, so Gson
                        // can pick an adapter for the elements and not just for a raw List.
                        shareMyLeaderBoardNavArgument.rankList = (List) gson.getAdapter(new RankListTypeToken()).read(jsonReader);
                        continue;
                    } else {
                        shareMyLeaderBoardNavArgument.rankList = null;
                        break;
                    }
                case 79:
                    if (peek) {
                        shareMyLeaderBoardNavArgument.selectedIntervalType = (IntervalType) gson.getAdapter(IntervalType.class).read(jsonReader);
                        continue;
                    } else {
                        shareMyLeaderBoardNavArgument.selectedIntervalType = null;
                        break;
                    }
                case 183:
                    if (peek) {
                        shareMyLeaderBoardNavArgument.from = (ShareTradePerformanceLocation) gson.getAdapter(ShareTradePerformanceLocation.class).read(jsonReader);
                        continue;
                    } else {
                        shareMyLeaderBoardNavArgument.from = null;
                        break;
                    }
                default:
                    // Ids with no matching field have their value skipped, so extra JSON fields
                    // are ignored, and absent fields keep their constructor defaults.
                    jsonReader.skipValue();
                    continue;
            }
            // This runs only after a break from a known field whose value is null. It consumes
            // that null so hasNext moves on to the next name.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return shareMyLeaderBoardNavArgument;
    }
}
