/*
 * Maps the three PriceDirectionTypeDto constants to integer ids and back. The injected
 * FieldNameWriter and FieldIdReader do the token output and input. write picks an id by identity
 * comparison and hands it to writeDirectionId, while read takes an id from readDirectionId and
 * switches on it.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.order.domain.alert.data.dto.PriceDirectionTypeDto;

import java.io.IOException;

// Gson adapter for PriceDirectionTypeDto; enum constants are written and read through numeric ids.
public final class PriceDirectionTypeDtoTypeAdapter extends TypeAdapter implements JsonFieldAdapter {
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldNameWriter;

    public PriceDirectionTypeDtoTypeAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    /**
     * A null model is written as a JSON null; a non-null value that matches none of the three
     * constants falls through to id -1.
     */
    @Override
    public final void write(JsonWriter out, Object model) throws IOException {
        if (model == null) {
            out.nullValue();
            return;
        }

        final int id;
        if (model == PriceDirectionTypeDto.Down) {
            id = 16;
        } else if (model == PriceDirectionTypeDto.Equal) {
            id = 115;
        } else if (model == PriceDirectionTypeDto.Up) {
            id = 78;
        } else {
            id = -1;
        }
        fieldNameWriter.writeDirectionId(out, id);
    }

    /**
     * Only ids 73, 24 and 243 yield a constant, and any other id returns null instead of throwing.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        final int id = fieldIdReader.readDirectionId(in);
        switch (id) {
            case 73/* Up */: {
                return PriceDirectionTypeDto.Up;
            }
            case 24/* Down */: {
                return PriceDirectionTypeDto.Down;
            }
            case 243/* Equal */: {
                return PriceDirectionTypeDto.Equal;
            }
        }
        return null;
    }

}
