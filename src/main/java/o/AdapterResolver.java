/*
 * Picks the Gson adapter for one field value, preferring the value's runtime type over its
 * declared type. Each write method in the adapters below calls it once per field. A second lookup
 * by declared type is made only when the two types differ and the runtime-type adapter is
 * generated or reflective. In that case the declared-type adapter is used if it is neither.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class AdapterResolver {
    // Uses the adapter of the value's runtime type, unless that one is only a generated or
    // reflective adapter while the declared type has a dedicated one.
    public static TypeAdapter resolveAdapter(Gson gson, Class cls, Object value) {
        Class runtimeClass;
        // A null value has no runtime class, so the declared class is used. For example, declared
        // String.class with value "abc" gives String.class for both, so the fallback below is
        // skipped.
        if (value != null && (cls == Object.class || cls instanceof Class)) {
            runtimeClass = value.getClass();
        } else {
            runtimeClass = cls;
        }
        TypeAdapter adapter = gson.getAdapter(TypeToken.get((Type) runtimeClass));
        if (cls != runtimeClass && (adapter instanceof GeneratedTypeAdapter
                || adapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
            TypeAdapter declaredAdapter = gson.getAdapter(cls);
            if (!(declaredAdapter instanceof GeneratedTypeAdapter)
                    && !(declaredAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                return declaredAdapter;
            }
        }
        return adapter;
    }

    /**
     * This is the token form of resolveAdapter, and it also widens a type variable to the value's
     * class. A parameterized type, such as a list type, is neither a Class nor a type variable, so
     * it is kept and only one lookup happens.
     */
    public static TypeAdapter resolveTokenAdapter(Gson gson, TypeToken typeToken, Object value) {
        Type type = typeToken.getType();
        Type runtimeType;
        if (value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
            runtimeType = value.getClass();
        } else {
            runtimeType = type;
        }
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(runtimeType));
        if (type != runtimeType && (adapter instanceof GeneratedTypeAdapter
                || adapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
            // Looks up by the full token, so any generic arguments of the declared type survive
            // into the fallback adapter.
            TypeAdapter declaredAdapter = gson.getAdapter(typeToken);
            if (!(declaredAdapter instanceof GeneratedTypeAdapter)
                    && !(declaredAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                return declaredAdapter;
            }
        }
        return adapter;
    }
}
