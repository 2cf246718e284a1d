/*
 * Serializes and deserializes WebAuthnAuthenticationResponseDTO.Response, an object with three
 * strings: authenticatorData, clientDataJSON and signature. write emits all three in that order
 * through the String adapter, each named by a numeric id handed to the FieldNameWriter. read gets
 * an id for each incoming name from the FieldNameReader and assigns the matching string. The Gson
 * instance and both name helpers come from the constructor.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public final class WebAuthnResponseAdapter extends TypeAdapter implements o.GeneratedAdapter {

  private final Gson gson;

  private final o.FieldNameReader fieldNameReader;

  private final o.FieldNameWriter fieldNameWriter;

  public WebAuthnResponseAdapter(Gson gson, o.FieldNameReader reader, o.FieldNameWriter writer) {
    this.gson = gson;
    this.fieldNameReader = reader;
    this.fieldNameWriter = writer;
  }

  @Override
  public void write(com.google.gson.stream.JsonWriter out, Object _value) throws IOException {
    // A null object is written as a bare JSON null.
    if (_value == null) {
      out.nullValue();
      return;
    }
    // The adapter is declared on raw TypeAdapter, so this cast throws ClassCastException for any
    // other type.
    final com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthenticationResponseDTO.Response value = (com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthenticationResponseDTO.Response)_value;
    final com.google.gson.Gson gson = this.gson;
    final o.FieldNameWriter fieldNameWriter = this.fieldNameWriter;
    out.beginObject();
    do {
      // There is no self-reference check here, so each string's name is written even when its
      // value is null.
      final String field = value.authenticatorData;
      // read matches this field by id 184, not 237, so the ids in write and read are maintained
      // separately.
      fieldNameWriter.writeFieldName(out, 237);
      final com.google.gson.TypeAdapter<String> typeAdapter = o.AdapterFactories.adapterFor(gson, String.class, field);
      typeAdapter.write(out, field);
    } while(false);
    do {
      final String field = value.clientDataJSON;
      fieldNameWriter.writeFieldName(out, 149);
      final com.google.gson.TypeAdapter<String> typeAdapter = o.AdapterFactories.adapterFor(gson, String.class, field);
      typeAdapter.write(out, field);
    } while(false);
    do {
      final String field = value.signature;
      fieldNameWriter.writeFieldName(out, 55);
      final com.google.gson.TypeAdapter<String> typeAdapter = o.AdapterFactories.adapterFor(gson, String.class, field);
      typeAdapter.write(out, field);
    } while(false);
    out.endObject();
  }

  @Override
  public Object read(com.google.gson.stream.JsonReader in) throws IOException {
    // A JSON null is consumed and yields null, not an empty Response.
    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    // Members missing from the input keep their constructor values. A member that appears twice
    // ends with its last value.
    final com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthenticationResponseDTO.Response value = new com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthenticationResponseDTO.Response();
    final com.google.gson.Gson gson = this.gson;
    final o.FieldNameReader fieldNameReader = this.fieldNameReader;
    in.beginObject();
    while (in.hasNext()) {
      // the reader maps each field name to a numeric id
      final int fieldOrdinal = fieldNameReader.readFieldName(in);
      // An explicit null is stored as null and consumed with nextNull rather than being read by
      // the String adapter.
      final boolean nonNullFieldValue = in.peek() != com.google.gson.stream.JsonToken.NULL;
      switch (fieldOrdinal) {
        case 184: {
          if (nonNullFieldValue) {
            value.authenticatorData = gson.getAdapter(String.class).read(in);
          } else {
            value.authenticatorData = null;
            in.nextNull();
          }
          break;
        }
        case 115: {
          if (nonNullFieldValue) {
            value.clientDataJSON = gson.getAdapter(String.class).read(in);
          } else {
            value.clientDataJSON = null;
            in.nextNull();
          }
          break;
        }
        case 138: {
          if (nonNullFieldValue) {
            value.signature = gson.getAdapter(String.class).read(in);
          } else {
            value.signature = null;
            in.nextNull();
          }
          break;
        }
        // Unknown ids have their value skipped so the loop stays aligned on the next name.
        default: {
          in.skipValue();
        }
      }
    }
    in.endObject();
    return value;
  }
}
