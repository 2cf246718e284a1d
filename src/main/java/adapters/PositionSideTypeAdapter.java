/*
 * Converts PositionSide constants to and from numeric ids: write maps each known constant to an id
 * and hands it to the WriteIdWriter, and read asks the FieldResolver for an id and maps it back to
 * a constant, returning null when nothing matches.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.PositionSide;

import java.io.IOException;

public final class PositionSideTypeAdapter extends TypeAdapter implements AdapterMarker {
  private Gson gson;

  private FieldResolver resolver;

  private WriteIdWriter idWriter;

  public PositionSideTypeAdapter(final Gson gson, final FieldResolver resolver,
      final WriteIdWriter idWriter) {
    this.gson = gson;
    this.resolver = resolver;
    this.idWriter = idWriter;
  }

  @Override
  @SuppressWarnings(value = {"unchecked","rawtypes"})
  public final void write(JsonWriter writer, Object value) throws IOException {
    if(value == null) {
      writer.nullValue();
      return ;
    }
    // unknown sides are written with id -1
    int _id;
    // Constants are compared by identity, so only these three instances get their own ids; NONE,
    // for example, is written as 138.
    if (value == PositionSide.NONE) _id = 138;
    else if (value == PositionSide.LONG) _id = 241;
    else if (value == PositionSide.SHORT) _id = 87;
    else _id = -1;
    idWriter.writeValueId(writer, _id);
  }

  @Override
  @SuppressWarnings(value = {"unchecked","rawtypes"})
  public final Object read(JsonReader reader) throws IOException {
    int id = resolver.readValueId(reader);
    // Any id other than 171, 200 or 237 reaches the default case and yields null rather than
    // throwing.
    switch (id) {
      case 171: {
        return PositionSide.NONE;
      }
      case 200: {
        return PositionSide.LONG;
      }
      case 237: {
        return PositionSide.SHORT;
      }
      default: {
        return null;
      }
    }
  }
}
