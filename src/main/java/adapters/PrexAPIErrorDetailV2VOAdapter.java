/*
 * Serializes an API error detail made of three strings (details, message, type) to a JSON object
 * keyed by numeric indices, and parses it back. write emits the three fields in a fixed order
 * through adapters from the shared Gson instance. read takes keys in any order, keeps the three it
 * recognizes and skips the rest. A JSON null for the object becomes a null result, and a null
 * object is written as JSON null.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.common.error.PrexAPIErrorDetailV2VO;

import java.io.IOException;

public final class PrexAPIErrorDetailV2VOAdapter extends TypeAdapter implements AdapterFactory {
    private Gson gson;
    private JsonFieldIndex fieldIndexReader;
    private JsonIndexWriter indexWriter;

    public PrexAPIErrorDetailV2VOAdapter(Gson gson, JsonFieldIndex jsonFieldIndex, JsonIndexWriter jsonIndexWriter) {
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
        // Throws ClassCastException if a non-null value of another type is passed in.
        PrexAPIErrorDetailV2VO errorDetail = (PrexAPIErrorDetailV2VO) value;
        Gson gson = this.gson;
        JsonIndexWriter jsonIndexWriter = this.indexWriter;
        jsonWriter.beginObject();
        String details = errorDetail.details;
        // Key order in the output is details, message, type. A null string is still handed to its
        // adapter, so every key index is always written.
        jsonIndexWriter.writeFieldName(jsonWriter, 22);
        Class<String> detailsClass = String.class;
        String detailsValue = errorDetail.details;
        AdapterLookup.adapterFor(gson, detailsClass, detailsValue).write(jsonWriter, detailsValue);
        String message = errorDetail.message;
        jsonIndexWriter.writeFieldName(jsonWriter, 213);
        Class<String> messageClass = String.class;
        String messageValue = errorDetail.message;
        AdapterLookup.adapterFor(gson, messageClass, messageValue).write(jsonWriter, messageValue);
        String type = errorDetail.type;
        jsonIndexWriter.writeFieldName(jsonWriter, 136);
        Class<String> typeClass = String.class;
        String typeValue = errorDetail.type;
        AdapterLookup.adapterFor(gson, typeClass, typeValue).write(jsonWriter, typeValue);
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed before returning, so the caller's reader stays in step.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        PrexAPIErrorDetailV2VO prexAPIErrorDetailV2VO = new PrexAPIErrorDetailV2VO();
        Gson gson = this.gson;
        JsonFieldIndex jsonFieldIndex = this.fieldIndexReader;
        jsonReader.beginObject();
        // This is equivalent to looping while hasNext. Missing keys leave fields at their
        // constructor values, and a repeated key overwrites the earlier value.
        while (true) {
            if (!jsonReader.hasNext()) {
                break;
            }
            int readFieldIndex = jsonFieldIndex.readFieldIndex(jsonReader);
            // A null value is consumed with nextNull so the String adapter is only called on real
            // values.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (readFieldIndex == 19) {
                if (hasValue) {
                    prexAPIErrorDetailV2VO.message = gson.getAdapter(String.class).read(jsonReader);
                } else {
                    prexAPIErrorDetailV2VO.message = null;
                    jsonReader.nextNull();
                }
            } else if (readFieldIndex == 117) {
                if (hasValue) {
                    prexAPIErrorDetailV2VO.details = gson.getAdapter(String.class).read(jsonReader);
                } else {
                    prexAPIErrorDetailV2VO.details = null;
                    jsonReader.nextNull();
                }
            } else if (readFieldIndex != 215) {
                jsonReader.skipValue();
            } else if (hasValue) {
                prexAPIErrorDetailV2VO.type = gson.getAdapter(String.class).read(jsonReader);
            } else {
                prexAPIErrorDetailV2VO.type = null;
                jsonReader.nextNull();
            }
        }
        // Succeeds only because every branch above consumed its value.
        jsonReader.endObject();
        return prexAPIErrorDetailV2VO;
    }
}
