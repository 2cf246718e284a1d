/*
 * Mutable holder for a public int value and a char symbol, with no behavior.
 */
package o;

public class IntCharHolder {
    public int value;
    public char symbol;
}
