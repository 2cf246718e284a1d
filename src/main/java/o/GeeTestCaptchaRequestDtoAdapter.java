/*
 * Serializes GeeTestCaptchaRequestDto, which has five string fields, to a JSON object and parses
 * it back, as a Gson TypeAdapter. write names each field through FieldNameWriter by a numeric
 * index and writes the value with an adapter from TypeAdapterResolver, always in the order
 * captchaId, captchaOutput, genTime, lotNumber, passToken. read turns each property name into an
 * id through FieldIdReader, assigns the matching field on a new instance and skips anything else.
 * For the same field, the index used in write and the id matched in read are different numbers, so
 * a renamed or added field needs both changed.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto;

import java.io.IOException;

public final class GeeTestCaptchaRequestDtoAdapter extends TypeAdapter implements TypeAdapterBinding {
    /**
     * Set only by the constructor; each call copies them into locals before use.
     */
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldNameWriter;

    public GeeTestCaptchaRequestDtoAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null DTO is written as a JSON null, which read maps back to null.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        GeeTestCaptchaRequestDto geeTestCaptchaRequestDto = (GeeTestCaptchaRequestDto) value;
        Gson gson = this.gson;
        FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        // Each of the five fields goes through writeFieldName and then its value adapter, whether
        // the value is null or not. Reordering these blocks reorders the properties in the output.
        jsonWriter.beginObject();
        String str = geeTestCaptchaRequestDto.captchaId;
        fieldNameWriter.writeFieldName(jsonWriter, 175);
        TypeAdapter<String> adapter = TypeAdapterResolver.adapterFor(gson, String.class, str);
        String str2 = geeTestCaptchaRequestDto.captchaId;
        adapter.write(jsonWriter, str2);
        String str3 = geeTestCaptchaRequestDto.captchaOutput;
        fieldNameWriter.writeFieldName(jsonWriter, 137);
        TypeAdapter<String> adapter2 = TypeAdapterResolver.adapterFor(gson, String.class, str3);
        String str4 = geeTestCaptchaRequestDto.captchaOutput;
        adapter2.write(jsonWriter, str4);
        String str5 = geeTestCaptchaRequestDto.genTime;
        fieldNameWriter.writeFieldName(jsonWriter, 133);
        TypeAdapter<String> adapter3 = TypeAdapterResolver.adapterFor(gson, String.class, str5);
        String str6 = geeTestCaptchaRequestDto.genTime;
        adapter3.write(jsonWriter, str6);
        String str7 = geeTestCaptchaRequestDto.lotNumber;
        fieldNameWriter.writeFieldName(jsonWriter, 116);
        TypeAdapter<String> adapter4 = TypeAdapterResolver.adapterFor(gson, String.class, str7);
        String str8 = geeTestCaptchaRequestDto.lotNumber;
        adapter4.write(jsonWriter, str8);
        String str9 = geeTestCaptchaRequestDto.passToken;
        fieldNameWriter.writeFieldName(jsonWriter, 158);
        TypeAdapter<String> adapter5 = TypeAdapterResolver.adapterFor(gson, String.class, str9);
        String str10 = geeTestCaptchaRequestDto.passToken;
        adapter5.write(jsonWriter, str10);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed so that the caller's reader stays in step, and no DTO is
        // created.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        GeeTestCaptchaRequestDto geeTestCaptchaRequestDto = new GeeTestCaptchaRequestDto();
        Gson gson = this.gson;
        FieldIdReader fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldId = fieldIdReader.readFieldId(jsonReader);
            // Captured before the branch so that a JSON null clears the matched field instead of
            // being handed to the String adapter.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // The nested tests act as a lookup on the id: 4 is lotNumber, 9 genTime, 36 captchaId,
            // 63 passToken and 114 captchaOutput. Any other id reaches the innermost skipValue.
            // Adding a field means adding one more level here and a matching name index in write.
            if (readFieldId != 4) {
                if (readFieldId != 9) {
                    if (readFieldId != 36) {
                        if (readFieldId != 63) {
                            if (readFieldId != 114) {
                                // Unknown properties are skipped whole, nested structures
                                // included, so the loop resumes at the next name.
                                jsonReader.skipValue();
                                continue;
                            } else if (z) {
                                geeTestCaptchaRequestDto.captchaOutput = (String) gson.getAdapter(String.class).read(jsonReader);
                                continue;
                            } else {
                                // Each null branch leaves the chain and drops to nextNull below,
                                // so a null clears the field even if an earlier duplicate had set
                                // it.
                                geeTestCaptchaRequestDto.captchaOutput = null;
                            }
                        } else if (z) {
                            geeTestCaptchaRequestDto.passToken = (String) gson.getAdapter(String.class).read(jsonReader);
                            continue;
                        } else {
                            geeTestCaptchaRequestDto.passToken = null;
                        }
                    } else if (z) {
                        geeTestCaptchaRequestDto.captchaId = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        geeTestCaptchaRequestDto.captchaId = null;
                    }
                } else if (z) {
                    geeTestCaptchaRequestDto.genTime = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    geeTestCaptchaRequestDto.genTime = null;
                }
            } else if (z) {
                geeTestCaptchaRequestDto.lotNumber = (String) gson.getAdapter(String.class).read(jsonReader);
                continue;
            } else {
                geeTestCaptchaRequestDto.lotNumber = null;
            }
            // Only reached for a JSON null, which still has to be consumed.
            jsonReader.nextNull();
        }
        // Fields whose names never appeared keep the values from the no-argument constructor.
        jsonReader.endObject();
        return geeTestCaptchaRequestDto;
    }
}
