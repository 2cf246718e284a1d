/*
 * Serializes and deserializes a captcha error DTO with a numeric code, a nested message DTO and a
 * message string. write emits all three members in a fixed order, with each key produced by
 * IndexWriter and each value written by its member adapter, even when that value is null. read
 * walks the object key by key and maps each key to an index through IndexReader. It then hands the
 * value to the matching Gson adapter and skips keys it does not recognise. Both methods use the
 * Gson instance given to the constructor, so the nested desc value follows whatever adapter that
 * instance holds for the message DTO.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorDto;
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorMsgDto;

import java.io.IOException;

public final class GeeTestCaptchaErrorDtoTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private IndexReader indexReader;
    private IndexWriter indexWriter;

    public GeeTestCaptchaErrorDtoTypeAdapter(Gson gson, IndexReader indexReader, IndexWriter indexWriter) {
        this.gson = gson;
        this.indexReader = indexReader;
        this.indexWriter = indexWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null DTO becomes a JSON null, which read's opening NULL check turns back into null.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        GeeTestCaptchaErrorDto geeTestCaptchaErrorDto = (GeeTestCaptchaErrorDto) value;
        Gson gson = this.gson;
        IndexWriter indexWriter = this.indexWriter;
        jsonWriter.beginObject();
        Integer code = geeTestCaptchaErrorDto.code;
        // Members go out in the order code, desc, msg; the index written before each value becomes
        // the key that value is stored under.
        indexWriter.writeFieldIndex(jsonWriter, 60);
        TypeAdapter<Integer> codeAdapter = AdapterLookup.adapterFor(gson, Integer.class, (Object) geeTestCaptchaErrorDto.code);
        Integer codeValue = geeTestCaptchaErrorDto.code;
        codeAdapter.write(jsonWriter, (Integer) codeValue);
        GeeTestCaptchaErrorMsgDto desc = geeTestCaptchaErrorDto.desc;
        indexWriter.writeFieldIndex(jsonWriter, 124);
        // desc is delegated to the adapter for the nested message DTO type, so its JSON shape is
        // defined by that adapter, not here.
        TypeAdapter<GeeTestCaptchaErrorMsgDto> descAdapter = AdapterLookup.adapterFor(gson, GeeTestCaptchaErrorMsgDto.class, (Object) geeTestCaptchaErrorDto.desc);
        GeeTestCaptchaErrorMsgDto descValue = geeTestCaptchaErrorDto.desc;
        descAdapter.write(jsonWriter, (GeeTestCaptchaErrorMsgDto) descValue);
        String msg = geeTestCaptchaErrorDto.msg;
        indexWriter.writeFieldIndex(jsonWriter, 217);
        TypeAdapter<String> msgAdapter = AdapterLookup.adapterFor(gson, String.class, (Object) geeTestCaptchaErrorDto.msg);
        String msgValue = geeTestCaptchaErrorDto.msg;
        msgAdapter.write(jsonWriter, (String) msgValue);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        GeeTestCaptchaErrorDto geeTestCaptchaErrorDto = new GeeTestCaptchaErrorDto();
        Gson gson = this.gson;
        IndexReader indexReader = this.indexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldIndex = indexReader.readFieldIndex(jsonReader);
            // Peeking for NULL first lets each known member be cleared without passing a NULL
            // token to its adapter.
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            // Index 7 selects code, 144 selects msg and 164 selects desc; any other index skips
            // its value and continues, bypassing the nextNull step because skipValue already
            // consumed it.
            if (readFieldIndex != 7) {
                if (readFieldIndex != 144) {
                    if (readFieldIndex != 164) {
                        jsonReader.skipValue();
                        continue;
                    } else if (notNull) {
                        geeTestCaptchaErrorDto.desc = (GeeTestCaptchaErrorMsgDto) gson.getAdapter(GeeTestCaptchaErrorMsgDto.class).read(jsonReader);
                    } else {
                        geeTestCaptchaErrorDto.desc = null;
                    }
                } else if (notNull) {
                    geeTestCaptchaErrorDto.msg = gson.getAdapter(String.class).read(jsonReader);
                } else {
                    geeTestCaptchaErrorDto.msg = null;
                }
            } else if (notNull) {
                // code is kept as an Integer, so a JSON null in the else branch leaves it null
                // instead of forcing a default number.
                geeTestCaptchaErrorDto.code = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
            } else {
                geeTestCaptchaErrorDto.code = null;
            }
            // A null token of a known field is consumed here.
            if (!notNull) {
                jsonReader.nextNull();
            }
        }
        // The object can be closed here because each member was consumed by a read, a skip or
        // nextNull.
        jsonReader.endObject();
        return geeTestCaptchaErrorDto;
    }
}
