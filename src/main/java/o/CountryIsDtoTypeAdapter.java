/*
 * Converts a CountryIsDto to and from a JSON object with two string fields, country and ip, using
 * Gson's streaming API. Field names are never spelled out as strings. write passes numeric ids to
 * the injected JsonFieldWriter, and read turns each incoming name into an id through the injected
 * JsonFieldReader and dispatches on it. Values go through String adapters from the shared Gson
 * instance.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.data.repositories.dto.CountryIsDto;

import java.io.IOException;

public final class CountryIsDtoTypeAdapter extends TypeAdapter implements AdapterMarker {
    private Gson gson;
    private JsonFieldWriter fieldWriter;
    private JsonFieldReader nameReader;

    public CountryIsDtoTypeAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.nameReader = jsonFieldReader;
        this.fieldWriter = jsonFieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        // A null DTO is written as a JSON null rather than as an empty object, which matches the
        // null check at the start of read.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        CountryIsDto countryIsDto = (CountryIsDto) object;
        Gson gson = this.gson;
        JsonFieldWriter jsonFieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        // Each name id must be written before its value. The output order is country, then ip, but
        // read accepts the fields in any order.
        jsonFieldWriter.writeName(jsonWriter, 38);
        TypeAdapterLookup.forClass(gson, String.class, countryIsDto.country).write(jsonWriter, countryIsDto.country);
        jsonFieldWriter.writeName(jsonWriter, 59);
        TypeAdapterLookup.forClass(gson, String.class, countryIsDto.ip).write(jsonWriter, countryIsDto.ip);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level null is consumed, so the reader ends up past it, and no DTO is created.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CountryIsDto countryIsDto = new CountryIsDto();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.nameReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Field names are resolved to numeric ids by the reader.
            int ordinal = jsonFieldReader.readFieldId(jsonReader);
            boolean peek = jsonReader.peek() != JsonToken.NULL;
            // A non-null value is read by the String adapter and continues the loop. A null value
            // skips the adapter: the field is set to null and the case breaks out to the nextNull
            // call below.
            switch (ordinal) {
                case 175:
                    if (peek) {
                        countryIsDto.ip = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        countryIsDto.ip = null;
                        break;
                    }
                case 227:
                    if (peek) {
                        countryIsDto.country = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        countryIsDto.country = null;
                        break;
                    }
                // Ids with no matching field have their value skipped, so extra JSON fields are
                // ignored. Missing fields keep whatever the no-arg constructor set.
                default:
                    jsonReader.skipValue();
                    continue;
            }
            // This is reached only by a break from a known field whose value is null. It consumes
            // that JSON null so the next hasNext sees the following name.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return countryIsDto;
    }
}
