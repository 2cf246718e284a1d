/*
 * Contract for writing to a JsonWriter by integer id; the adapters here call only writeName, once
 * before each field value.
 */
package o;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public interface JsonFieldWriter {
    void write(JsonWriter jsonWriter, int nameId) throws IOException;

    void writeName(JsonWriter jsonWriter, int nameId) throws IOException;
}
