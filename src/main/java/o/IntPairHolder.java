/*
 * Mutable holder for two public int fields, with no behavior.
 */
package o;

public class IntPairHolder {
    public int first;
    public int second;
}
