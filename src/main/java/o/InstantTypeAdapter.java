/*
 * Converts a kotlinx-datetime Instant to and from a JSON object with a single field holding its
 * wrapped j$.time.Instant. Writing passes that inner value through AdapterResolver. Reading asks
 * Gson for the j$.time.Instant adapter and stores the result in a new wrapper.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlinx.datetime.Instant;

public final class InstantTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader nameReader;
    private FieldNameWriter nameWriter;

    public InstantTypeAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter writer, Object value) throws IOException {
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        if (value == null) {
            writer.nullValue();
            return;
        }
        Instant instant = (Instant) value;
        writer.beginObject();
        nameWriter.writeFieldName(writer, 127);
        Class<j$.time.Instant> cls = j$.time.Instant.class;
        j$.time.Instant javaInstant = instant.value;
        // If the inner value is null, the resolver keeps the declared j$.time.Instant class, and
        // the chosen adapter writes the null.
        AdapterResolver.resolveAdapter(gson, cls, javaInstant).write(writer, javaInstant);
        writer.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        Gson gson = this.gson;
        FieldNameReader nameReader = this.nameReader;
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Built empty before the loop, so if no matching field arrives, value keeps what the
        // constructor set.
        Instant instant = new Instant();
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldIndex = nameReader.readFieldIndex(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            // Only this index is mapped. Every other field is skipped, so extra keys are
            // tolerated.
            if (fieldIndex == 254) {
                if (hasValue) {
                    instant.value = (j$.time.Instant) gson.getAdapter(j$.time.Instant.class).read(reader);
                } else {
                    // An explicit JSON null clears the value and is consumed, so the loop can move
                    // to the next name.
                    instant.value = null;
                    reader.nextNull();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return instant;
    }
}
