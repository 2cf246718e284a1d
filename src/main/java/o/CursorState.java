/*
 * Mutable holder of a count, an offset and two characters as public fields.
 */
package o;

public class CursorState {
	public int count;
	public int offset;
	public char first;
	public char second;
}
