/*
 * Serializes an API error detail holding a reason and a start time, both strings, to a JSON object
 * with numeric key indices, and reads it back. write emits reason and then startedAt through
 * adapters from the shared Gson. read matches two indices, sets null for explicit nulls and skips
 * unknown keys.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.common.error.PrexAPIErrorDetailVO;

import java.io.IOException;

public final class PrexAPIErrorDetailVOAdapter extends TypeAdapter implements AdapterFactory {
    private Gson gson;
    private JsonFieldIndex fieldIndexReader;
    private JsonIndexWriter indexWriter;

    public PrexAPIErrorDetailVOAdapter(Gson gson, JsonFieldIndex jsonFieldIndex, JsonIndexWriter jsonIndexWriter) {
        this.gson = gson;
        this.fieldIndexReader = jsonFieldIndex;
        this.indexWriter = jsonIndexWriter;
    }

    // Field names are encoded as numeric indices.
    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        // The cast fails with ClassCastException for any non-null value that is not this detail
        // type.
        PrexAPIErrorDetailVO errorDetail = (PrexAPIErrorDetailVO) value;
        Gson gson = this.gson;
        JsonIndexWriter jsonIndexWriter = this.indexWriter;
        jsonWriter.beginObject();
        String reason = errorDetail.reason;
        // The reason key is written before startedAt, and null values are still written through
        // their adapters.
        jsonIndexWriter.writeFieldName(jsonWriter, 191);
        Class<String> reasonClass = String.class;
        String reasonValue = errorDetail.reason;
        AdapterLookup.adapterFor(gson, reasonClass, reasonValue).write(jsonWriter, reasonValue);
        String startedAt = errorDetail.startedAt;
        jsonIndexWriter.writeFieldName(jsonWriter, 33);
        Class<String> startedAtClass = String.class;
        String startedAtValue = errorDetail.startedAt;
        AdapterLookup.adapterFor(gson, startedAtClass, startedAtValue).write(jsonWriter, startedAtValue);
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null is consumed and mapped to a null result.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        PrexAPIErrorDetailVO prexAPIErrorDetailVO = new PrexAPIErrorDetailVO();
        Gson gson = this.gson;
        JsonFieldIndex jsonFieldIndex = this.fieldIndexReader;
        jsonReader.beginObject();
        while (true) {
            if (!jsonReader.hasNext()) {
                break;
            }
            int readFieldIndex = jsonFieldIndex.readFieldIndex(jsonReader);
            // Peeking first lets a null be consumed with nextNull and stored as null without
            // calling the String adapter.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // Index 14 sets startedAt and index 101 sets reason. For example, index 7 falls to
            // skipValue and leaves both fields unchanged.
            if (readFieldIndex == 14) {
                if (hasValue) {
                    prexAPIErrorDetailVO.startedAt = gson.getAdapter(String.class).read(jsonReader);
                } else {
                    prexAPIErrorDetailVO.startedAt = null;
                    jsonReader.nextNull();
                }
            } else if (readFieldIndex != 101) {
                jsonReader.skipValue();
            } else if (hasValue) {
                prexAPIErrorDetailVO.reason = gson.getAdapter(String.class).read(jsonReader);
            } else {
                prexAPIErrorDetailVO.reason = null;
                jsonReader.nextNull();
            }
        }
        // Every branch consumed its value, which endObject requires.
        jsonReader.endObject();
        return prexAPIErrorDetailVO;
    }
}
