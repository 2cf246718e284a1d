/*
 * Mutable holder for two int values, first and second.
 */
package o;

public class IntPair {
    public int first;
    public int second;
}
