/*
 * Serializes and deserializes WebViewMessage, which is made of an action string and a params map
 * from names to JsonElement values. write emits action and then params, naming each through the
 * FieldNameWriter by a numeric id. read dispatches on the id the FieldNameReader gives for each
 * incoming name. params goes through the adapter for ParamsMapToken, so its values are kept as
 * JSON elements.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public final class WebViewMessageAdapter extends TypeAdapter implements o.GeneratedAdapter {

  private final Gson gson;

  private final o.FieldNameReader fieldNameReader;

  private final o.FieldNameWriter fieldNameWriter;

  public WebViewMessageAdapter(Gson gson, o.FieldNameReader reader, o.FieldNameWriter writer) {
    this.gson = gson;
    this.fieldNameReader = reader;
    this.fieldNameWriter = writer;
  }

  @Override
  public void write(com.google.gson.stream.JsonWriter out, Object _value) throws IOException {
    // A null message is written as a bare JSON null.
    if (_value == null) {
      out.nullValue();
      return;
    }
    final com.fenrolix.android.prex.presentations.ui.component.webview.WebViewMessage value = (com.fenrolix.android.prex.presentations.ui.component.webview.WebViewMessage)_value;
    final com.google.gson.Gson gson = this.gson;
    final o.FieldNameWriter fieldNameWriter = this.fieldNameWriter;
    out.beginObject();
    do {
      final String field = value.action;
      // action's name is written unconditionally, and a null value is passed on to the String
      // adapter.
      fieldNameWriter.writeFieldName(out, 139);
      final com.google.gson.TypeAdapter<String> typeAdapter = o.AdapterFactories.adapterFor(gson, String.class, field);
      typeAdapter.write(out, field);
    } while(false);
    do {
      final java.util.Map<String,com.google.gson.JsonElement> field = value.params;
      // params is left out only when the field is the message object itself; a null map is still
      // named and handed to the adapter.
      if ((Object) value != field) {
        fieldNameWriter.writeFieldName(out, 190);
        final com.google.gson.TypeAdapter<java.util.Map<String,com.google.gson.JsonElement>> typeAdapter = o.AdapterFactories.adapterFor(gson, new o.ParamsMapToken(), field);
        typeAdapter.write(out, field);
      }
    } while(false);
    out.endObject();
  }

  @Override
  public Object read(com.google.gson.stream.JsonReader in) throws IOException {
    // A JSON null is consumed and returned as null rather than as an empty message.
    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    // Members absent from the input keep their constructor values.
    final com.fenrolix.android.prex.presentations.ui.component.webview.WebViewMessage value = new com.fenrolix.android.prex.presentations.ui.component.webview.WebViewMessage();
    final com.google.gson.Gson gson = this.gson;
    final o.FieldNameReader fieldNameReader = this.fieldNameReader;
    in.beginObject();
    while (in.hasNext()) {
      // the reader maps each field name to a numeric id
      final int fieldOrdinal = fieldNameReader.readFieldName(in);
      final boolean nonNullFieldValue = in.peek() != com.google.gson.stream.JsonToken.NULL;
      switch (fieldOrdinal) {
        // read matches action by 248, while write names it with 139, so a change to one id does
        // not carry over to the other.
        case 248: {
          if (nonNullFieldValue) {
            value.action = gson.getAdapter(String.class).read(in);
          } else {
            value.action = null;
            in.nextNull();
          }
          break;
        }
        case 238: {
          if (nonNullFieldValue) {
            // A new ParamsMapToken per read gives Gson the generic map type, which a class literal
            // would lose.
            value.params = gson.getAdapter(new o.ParamsMapToken()).read(in);
          } else {
            value.params = null;
            in.nextNull();
          }
          break;
        }
        // Unknown ids have their value skipped, nested content included, so the next name is read
        // correctly.
        default: {
          in.skipValue();
        }
      }
    }
    in.endObject();
    return value;
  }
}
