package o;

public class CharPermutation {
    public int firstValue;
    public int secondValue;

    /**
     * With six chars, mask 0b000011 and bit 1, the result is c0 c1 c4 c5 c2 c3. The tail fills
     * first, and leftover chars then take the open front slots.
     */
    public static char[] permute(long mask, char[] chars, int bit) {
        int length = chars.length;
        char[] result = new char[length];
        int front = 0;
        int back = 4;
        // Chars whose mask bit equals the given bit fill the first four slots, the rest go from index 4 on.
        for (int index = 0; index < chars.length; index++) {
            if ((mask >>> index & 1L) == bit && front < 4) {
                result[front] = chars[index];
            } else {
                if (back < length) {
                    result[back] = chars[index];
                    back++;
                    continue;
                }
                result[front] = chars[index];
            }
            front++;
        }
        return result;
    }
}
