/*
 * Serializes the DTO declared in this file to and from a JSON object that holds only its
 * description string. write emits that field under name id 31 through the NameWriter. read maps
 * each property name to an id through the NameReader, fills description when the id is 111 and
 * skips every other property. A top-level JSON null reads as a null object, and a null object is
 * written as JSON null.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorMsgDto;

import java.io.IOException;

public final class GeeTestCaptchaErrorMsgDtoAdapter extends TypeAdapter implements AdapterMarker {
    private Gson gson;
    private NameReader nameReader;
    private NameWriter nameWriter;

    public GeeTestCaptchaErrorMsgDtoAdapter(Gson gson, NameReader nameReader, NameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        GeeTestCaptchaErrorMsgDto geeTestCaptchaErrorMsgDto = (GeeTestCaptchaErrorMsgDto) value;
        Gson gson = this.gson;
        NameWriter nameWriter = this.nameWriter;
        out.beginObject();
        String description = geeTestCaptchaErrorMsgDto.description;
        nameWriter.writeName(out, 31);
        // The description is written whether or not it is null, because the adapter receives the
        // field value unchanged.
        AdapterLookup.adapterFor(gson, String.class, geeTestCaptchaErrorMsgDto.description).write(out, geeTestCaptchaErrorMsgDto.description);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        GeeTestCaptchaErrorMsgDto geeTestCaptchaErrorMsgDto = new GeeTestCaptchaErrorMsgDto();
        Gson gson = this.gson;
        NameReader nameReader = this.nameReader;
        in.beginObject();
        while (in.hasNext()) {
            // Property names are resolved to numeric ids by the name reader.
            int readName = nameReader.readName(in);
            // A JSON null is consumed with nextNull and stored as null instead of being passed to
            // the String adapter.
            boolean z = in.peek() != JsonToken.NULL;
            if (readName != 111) {
                // An unmatched id skips its whole value, nested or not, so extra properties do not
                // break parsing and description keeps its constructor value.
                in.skipValue();
            } else if (z) {
                geeTestCaptchaErrorMsgDto.description = (String) gson.getAdapter(String.class).read(in);
            } else {
                geeTestCaptchaErrorMsgDto.description = null;
                in.nextNull();
            }
        }
        in.endObject();
        return geeTestCaptchaErrorMsgDto;
    }
}
