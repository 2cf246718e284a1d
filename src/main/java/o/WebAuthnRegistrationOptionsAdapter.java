/*
 * Serializes and deserializes WebAuthnRegistrationOptionsVO for Gson. write emits eight fields in
 * a fixed order: attestation, authenticatorSelection, challenge, excludeCredentials,
 * pubKeyCredParams, rp, timeout and user. Each field is named through the FieldNameWriter by a
 * numeric id. read builds an empty object and fills it by dispatching on the id the
 * FieldNameReader returns for each name. Nested objects use Gson's per-class adapters, and the two
 * lists use their own type tokens. The Gson instance and the name helpers are fixed at
 * construction.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public final class WebAuthnRegistrationOptionsAdapter extends TypeAdapter implements o.GeneratedAdapter {

  /**
   * Supplies every nested adapter: String, Double, the nested option classes and the two list type
   * tokens.
   */
  private final Gson gson;

  /**
   * Used only by read; the switch cases compare against the ids it returns.
   */
  private final o.FieldNameReader fieldNameReader;

  /**
   * Used only by write, which passes one numeric id per field.
   */
  private final o.FieldNameWriter fieldNameWriter;

  public WebAuthnRegistrationOptionsAdapter(Gson gson, o.FieldNameReader reader,
      o.FieldNameWriter writer) {
    this.gson = gson;
    this.fieldNameReader = reader;
    this.fieldNameWriter = writer;
  }

  @Override
  public void write(com.google.gson.stream.JsonWriter out, Object _value) throws IOException {
    // A null object is written as a bare JSON null with no object wrapper.
    if (_value == null) {
      out.nullValue();
      return;
    }
    // The adapter is declared on raw TypeAdapter, so this cast throws ClassCastException for any
    // other type.
    final com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO value = (com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO)_value;
    final com.google.gson.Gson gson = this.gson;
    final o.FieldNameWriter fieldNameWriter = this.fieldNameWriter;
    out.beginObject();
    // Unlike the two list fields, the scalar and nested-object fields have no self-reference
    // check. Their names are always emitted, even when the value is null, and the value goes to
    // the adapter from AdapterFactories.adapterFor.
    do {
      final String field = value.attestation;
      // Write ids differ from read ids for the same field: attestation is 90 here and 124 in read.
      // Changing one does not change the other.
      fieldNameWriter.writeFieldName(out, 90);
      final com.google.gson.TypeAdapter<String> typeAdapter = o.AdapterFactories.adapterFor(gson, String.class, field);
      typeAdapter.write(out, field);
    } while(false);
    do {
      final com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.AuthenticatorSelection field = value.authenticatorSelection;
      fieldNameWriter.writeFieldName(out, 72);
      final com.google.gson.TypeAdapter<com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.AuthenticatorSelection> typeAdapter = o.AdapterFactories.adapterFor(gson, com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.AuthenticatorSelection.class, field);
      typeAdapter.write(out, field);
    } while(false);
    do {
      final String field = value.challenge;
      fieldNameWriter.writeFieldName(out, 112);
      final com.google.gson.TypeAdapter<String> typeAdapter = o.AdapterFactories.adapterFor(gson, String.class, field);
      typeAdapter.write(out, field);
    } while(false);
    do {
      final java.util.List<com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.ExcludeCredential> field = value.excludeCredentials;
      // The list is skipped only when the field is the object itself. A null list still has its
      // name written and is handed to the adapter.
      if ((Object) value != field) {
        fieldNameWriter.writeFieldName(out, 50);
        // ExcludeCredentialListToken carries the List<ExcludeCredential> element type, which a
        // class literal would lose.
        final com.google.gson.TypeAdapter<java.util.List<com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.ExcludeCredential>> typeAdapter = o.AdapterFactories.adapterFor(gson, new o.ExcludeCredentialListToken(), field);
        typeAdapter.write(out, field);
      }
    } while(false);
    do {
      final java.util.List<com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.PubKeyCredParams> field = value.pubKeyCredParams;
      if ((Object) value != field) {
        fieldNameWriter.writeFieldName(out, 227);
        final com.google.gson.TypeAdapter<java.util.List<com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.PubKeyCredParams>> typeAdapter = o.AdapterFactories.adapterFor(gson, new o.PubKeyCredParamsListToken(), field);
        typeAdapter.write(out, field);
      }
    } while(false);
    do {
      final com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.Rp field = value.rp;
      fieldNameWriter.writeFieldName(out, 212);
      final com.google.gson.TypeAdapter<com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.Rp> typeAdapter = o.AdapterFactories.adapterFor(gson, com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.Rp.class, field);
      typeAdapter.write(out, field);
    } while(false);
    do {
      // timeout is a primitive double, so it always has a value, and it is boxed on its way into
      // the Double adapter.
      final double field = value.timeout;
      fieldNameWriter.writeFieldName(out, 77);
      final com.google.gson.TypeAdapter<Double> typeAdapter = o.AdapterFactories.adapterFor(gson, double.class, field);
      typeAdapter.write(out, field);
    } while(false);
    do {
      final com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.User field = value.user;
      fieldNameWriter.writeFieldName(out, 123);
      final com.google.gson.TypeAdapter<com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.User> typeAdapter = o.AdapterFactories.adapterFor(gson, com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.User.class, field);
      typeAdapter.write(out, field);
    } while(false);
    out.endObject();
  }

  @Override
  public Object read(com.google.gson.stream.JsonReader in) throws IOException {
    // A JSON null is consumed and returned as null rather than as an empty object.
    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    // Starts from the no-argument constructor, so any member missing from the input keeps its
    // constructor value. A member that appears twice ends with its last value.
    final com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO value = new com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO();
    final com.google.gson.Gson gson = this.gson;
    final o.FieldNameReader fieldNameReader = this.fieldNameReader;
    in.beginObject();
    while (in.hasNext()) {
      // the reader maps each field name to a numeric id
      final int fieldOrdinal = fieldNameReader.readFieldName(in);
      // Checked before dispatch so that an explicit null is stored as null and consumed instead of
      // reaching the nested adapter.
      final boolean nonNullFieldValue = in.peek() != com.google.gson.stream.JsonToken.NULL;
      switch (fieldOrdinal) {
        case 124: {
          if (nonNullFieldValue) {
            value.attestation = gson.getAdapter(String.class).read(in);
          } else {
            value.attestation = null;
            // nextNull consumes the null token, so the loop's next hasNext sees the following
            // name.
            in.nextNull();
          }
          break;
        }
        case 45: {
          if (nonNullFieldValue) {
            value.authenticatorSelection = gson.getAdapter(com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.AuthenticatorSelection.class).read(in);
          } else {
            value.authenticatorSelection = null;
            in.nextNull();
          }
          break;
        }
        case 60: {
          if (nonNullFieldValue) {
            value.challenge = gson.getAdapter(String.class).read(in);
          } else {
            value.challenge = null;
            in.nextNull();
          }
          break;
        }
        case 150: {
          if (nonNullFieldValue) {
            value.excludeCredentials = gson.getAdapter(new o.ExcludeCredentialListToken()).read(in);
          } else {
            value.excludeCredentials = null;
            in.nextNull();
          }
          break;
        }
        case 203: {
          if (nonNullFieldValue) {
            value.pubKeyCredParams = gson.getAdapter(new o.PubKeyCredParamsListToken()).read(in);
          } else {
            value.pubKeyCredParams = null;
            in.nextNull();
          }
          break;
        }
        case 74: {
          if (nonNullFieldValue) {
            value.rp = gson.getAdapter(com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.Rp.class).read(in);
          } else {
            value.rp = null;
            in.nextNull();
          }
          break;
        }
        case 236: {
          if (nonNullFieldValue) {
            // The Double read by the adapter is unboxed into the primitive field.
            value.timeout = gson.getAdapter(Double.class).read(in);
          } else {
            // An explicit null cannot be stored in a primitive. The token is consumed and timeout
            // keeps its prior value, either the constructor default or one set by an earlier
            // timeout member.
            in.nextNull();
          }
          break;
        }
        case 193: {
          if (nonNullFieldValue) {
            value.user = gson.getAdapter(com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO.User.class).read(in);
          } else {
            value.user = null;
            in.nextNull();
          }
          break;
        }
        default: {
          // Unrecognized ids have their value skipped, nested structures included, so reading
          // continues at the next name.
          in.skipValue();
        }
      }
    }
    // Runs only once the loop has consumed every member of the object.
    in.endObject();
    return value;
  }
}
