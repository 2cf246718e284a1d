/*
 * Writes a j$.time.Instant as an object holding its nanosecond and second parts, and rebuilds one
 * from such an object. The primitive parts are boxed before writing and each is written through
 * AdapterResolver. On reading, each part comes through Gson's boxed Integer or Long adapter and is
 * unboxed into a newly constructed Instant.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import j$.time.Instant;

import java.io.IOException;

public final class JavaInstantTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader nameReader;
    private FieldNameWriter nameWriter;

    public JavaInstantTypeAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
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
        nameWriter.writeFieldName(writer, 75);
        // The declared class is the primitive int. For nanos of 500 the runtime class is
        // Integer.class, which differs, but the Integer adapter is neither generated nor
        // reflective, so it is used directly.
        Class<Integer> cls = int.class;
        Integer nanos = instant.nanos;
        AdapterResolver.resolveAdapter(gson, cls, nanos).write(writer, nanos);
        nameWriter.writeFieldName(writer, 176);
        Class<Long> cls2 = long.class;
        Long seconds = instant.seconds;
        // Same resolution as for nanos, with long.class declared and Long.class at runtime.
        AdapterResolver.resolveAdapter(gson, cls2, seconds).write(writer, seconds);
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
        // Starts from a newly constructed Instant, so a missing part keeps the constructor's
        // value.
        Instant instant = new Instant();
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldIndex = nameReader.readFieldIndex(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldIndex != 120) {
                if (fieldIndex != 228) {
                    reader.skipValue();
                } else if (hasValue) {
                    // Unboxed at once; the hasValue check keeps a JSON null from reaching
                    // longValue.
                    instant.seconds = ((Long) gson.getAdapter(Long.class).read(reader)).longValue();
                } else {
                    // A JSON null leaves seconds unchanged; only the token is consumed.
                    reader.nextNull();
                }
            } else if (hasValue) {
                instant.nanos = ((Integer) gson.getAdapter(Integer.class).read(reader)).intValue();
            } else {
                // As with seconds, a JSON null leaves nanos unchanged.
                reader.nextNull();
            }
        }
        reader.endObject();
        return instant;
    }
}
