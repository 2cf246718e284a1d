/*
 * Converts an error body that holds a single nested error detail to and from JSON for Gson. write
 * emits that one property and delegates its value to the adapter Gson gives for the detail type.
 * read fills a new body from that property alone and skips every other property.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV2VO;
import com.fenrolix.android.entities.common.error.PrexAPIErrorDetailV2VO;

import java.io.IOException;

// Property names are written and matched by their index in a shared name table.
public final class PrexAPIErrorBodyV2VOAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    /**
     * Only write uses it, to emit the lone property name by its index.
     */
    private NameWriter nameWriter;

    private IndexReader indexReader;

    private Gson gson;

    public PrexAPIErrorBodyV2VOAdapter(Gson gson, IndexReader indexReader, NameWriter nameWriter) {
        this.gson = gson;
        this.indexReader = indexReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        // A null body is written as JSON null, not as an empty object.
        if(object == null) {
            writer.nullValue();
            return;
        }
        PrexAPIErrorBodyV2VO value = (PrexAPIErrorBodyV2VO) object;
        Gson gson = this.gson;
        NameWriter nameWriter = this.nameWriter;
        writer.beginObject();
        {
            PrexAPIErrorDetailV2VO error = value.error;
            nameWriter.writeName(writer, 107);
            // The detail is delegated whole, so its inner fields and names are decided by the
            // detail type's adapter.
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, PrexAPIErrorDetailV2VO.class, error);
            adapter.write(writer, error);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null token so the caller's reader has moved past this value.
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        PrexAPIErrorBodyV2VO result = new PrexAPIErrorBodyV2VO();
        Gson gson = this.gson;
        IndexReader indexReader = this.indexReader;
        jsonReader.beginObject();
        while(jsonReader.hasNext()) {
            int fieldIndex = indexReader.readFieldIndex(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch(fieldIndex) {
                // Read-side number for the error property; write uses 107 for the same field.
                case 48:
                    if(hasValue) {
                        result.error = gson.getAdapter(PrexAPIErrorDetailV2VO.class).read(jsonReader);
                    } else {
                        // A JSON null clears the field explicitly rather than leaving the
                        // constructor's value.
                        result.error = null;
                        jsonReader.nextNull();
                    }
                    continue;
                default:
                    // Any other property, nested or not, is skipped whole, so extra fields in an
                    // error response do not stop parsing.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return result;
    }
}
