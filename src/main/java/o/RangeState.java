/*
 * Plain mutable bundle of public int and char fields with no behavior.
 */
package o;

public class RangeState {
	public int end;
	public int step;

	public char first;
	public int count;
	public char second;
	public int seed;
	public int start;
}
