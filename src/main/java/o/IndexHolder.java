/*
 * Mutable holder exposing a single int index as a public field.
 */
package o;

public class IndexHolder {
	public int index;
}
