/*
 * Maps a command payload's interval snapshot, a list of interval strings plus a nullable Integer
 * count, to and from a JSON object. Field names go through FieldNameWriter and FieldNameReader as
 * integer indices. Values are written with adapters picked by AdapterResolver and read with
 * adapters taken straight from the shared Gson instance.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.data.models.websocket.CommandRequestPayloadDto;

import java.io.IOException;
import java.util.List;

public final class IntervalSnapshotAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader nameReader;
    private FieldNameWriter nameWriter;

    public IntervalSnapshotAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter writer, Object obj) throws IOException {
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        if (obj == null) {
            writer.nullValue();
            return;
        }
        CommandRequestPayloadDto.IntervalSnapshot intervalSnapshot = (CommandRequestPayloadDto.IntervalSnapshot) obj;
        writer.beginObject();
        if (intervalSnapshot != intervalSnapshot.intervals) {
            nameWriter.writeFieldName(writer, 114);
            IntervalListToken intervalsToken = new IntervalListToken();
            List<String> intervals = intervalSnapshot.intervals;
            // Uses the token form of the resolver, so the declared list type is kept instead of
            // narrowing to the list's concrete class.
            AdapterResolver.resolveTokenAdapter(gson, intervalsToken, intervals).write(writer, intervals);
        }
        nameWriter.writeFieldName(writer, 85);
        Class<Integer> cls = Integer.class;
        Integer maxCount = intervalSnapshot.maxCount;
        // maxCount is boxed and may be null; the resolver then keeps Integer.class. For a value
        // such as 5 the runtime class is Integer as well, so no fallback lookup happens.
        AdapterResolver.resolveAdapter(gson, cls, maxCount).write(writer, maxCount);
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
        CommandRequestPayloadDto.IntervalSnapshot intervalSnapshot = new CommandRequestPayloadDto.IntervalSnapshot();
        reader.beginObject();
        // Fields may arrive in any order, since each one is dispatched by its index. A repeated
        // key overwrites the earlier value.
        while (reader.hasNext()) {
            int fieldIndex = nameReader.readFieldIndex(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldIndex != 88) {
                if (fieldIndex != 141) {
                    reader.peek();
                    JsonToken jsonToken = JsonToken.NULL;
                    reader.skipValue();
                } else if (hasValue) {
                    // Read through Gson's Integer adapter, which throws on a value that is not an
                    // int, such as 1.5.
                    intervalSnapshot.maxCount = (Integer) gson.getAdapter(Integer.class).read(reader);
                } else {
                    intervalSnapshot.maxCount = null;
                    reader.nextNull();
                }
            } else if (hasValue) {
                intervalSnapshot.intervals = (List) gson.getAdapter(new IntervalListToken()).read(reader);
            } else {
                // An explicit JSON null clears the list and is consumed with nextNull.
                intervalSnapshot.intervals = null;
                reader.nextNull();
            }
        }
        reader.endObject();
        // Keys that never appeared leave their fields as the constructor set them.
        return intervalSnapshot;
    }
}
