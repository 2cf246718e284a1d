/*
 * Converts WebAuthnRegistrationOptionsVO.Rp, a nested value with icon, id and name strings, to and
 * from a JSON object. write emits the three fields in the order icon, id, name, tagging each with
 * a NameWriter id. read resolves each incoming property through the NameReader and stores the
 * string in the field whose id matches. Gson supplies the String adapters, and a top-level JSON
 * null maps to a null Rp in both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO;

import java.io.IOException;

public final class WebAuthnRpAdapter extends TypeAdapter implements AdapterMarker {
    private Gson gson;
    private NameReader nameReader;
    private NameWriter nameWriter;

    public WebAuthnRpAdapter(Gson gson, NameReader nameReader, NameWriter nameWriter) {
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
        WebAuthnRegistrationOptionsVO.Rp rp = (WebAuthnRegistrationOptionsVO.Rp) value;
        Gson gson = this.gson;
        NameWriter nameWriter = this.nameWriter;
        out.beginObject();
        String icon = rp.icon;
        // The write ids are 32, 143 and 11 for icon, id and name, while read matches 155, 0 and
        // 136 for the same fields, so changing one side's constants does not change the other.
        nameWriter.writeName(out, 32);
        AdapterLookup.adapterFor(gson, String.class, rp.icon).write(out, rp.icon);
        String id = rp.id;
        nameWriter.writeName(out, 143);
        AdapterLookup.adapterFor(gson, String.class, rp.id).write(out, rp.id);
        String name = rp.name;
        nameWriter.writeName(out, 11);
        AdapterLookup.adapterFor(gson, String.class, rp.name).write(out, rp.name);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        WebAuthnRegistrationOptionsVO.Rp rp = new WebAuthnRegistrationOptionsVO.Rp();
        Gson gson = this.gson;
        NameReader nameReader = this.nameReader;
        in.beginObject();
        while (in.hasNext()) {
            // Property names are resolved to numeric ids by the name reader.
            int readName = nameReader.readName(in);
            boolean z = in.peek() != JsonToken.NULL;
            // Id 0 selects id, 136 selects name and 155 selects icon, and any other id has its
            // value skipped. A JSON null sets the chosen field to null and is consumed with
            // nextNull.
            if (readName != 0) {
                if (readName != 136) {
                    if (readName != 155) {
                        in.skipValue();
                    } else if (z) {
                        rp.icon = (String) gson.getAdapter(String.class).read(in);
                    } else {
                        rp.icon = null;
                        in.nextNull();
                    }
                } else if (z) {
                    rp.name = (String) gson.getAdapter(String.class).read(in);
                } else {
                    rp.name = null;
                    in.nextNull();
                }
            } else if (z) {
                rp.id = (String) gson.getAdapter(String.class).read(in);
            } else {
                rp.id = null;
                in.nextNull();
            }
        }
        in.endObject();
        // Fields missing from the input keep whatever the Rp no-argument constructor gave them,
        // and a repeated property leaves its last value.
        return rp;
    }
}
