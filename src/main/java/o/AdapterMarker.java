/*
 * Empty marker interface that each type adapter here implements alongside Gson's TypeAdapter.
 */
package o;

public interface AdapterMarker {
}
