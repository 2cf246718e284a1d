/*
 * Turns the next property name from a JsonReader into an integer id that the adapters switch on.
 */
package o;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface FieldIdReader {
    int readAlternateFieldId(JsonReader jsonReader) throws IOException;

    int readFieldId(JsonReader jsonReader) throws IOException;
}
