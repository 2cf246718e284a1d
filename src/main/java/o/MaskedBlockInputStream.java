/*
 * Wraps the given stream in a 4096-byte BufferedInputStream and serves decoded bytes one block at
 * a time. read, skip and available all pass through fillBlock. fillBlock loads a new block only
 * when the current one is fully consumed, and it keeps one byte of lookahead so it can tell when
 * the block just loaded is the final one. keyIndex chooses the key-table entry for the next
 * unmasked block, and counter decides which blocks are unmasked at all. Mark and reset are not
 * supported.
 */
package o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Reads fixed-size blocks and unmasks them with a rotating key table; the last block's final byte holds its padding length.
public class MaskedBlockInputStream extends FilterInputStream {
    private int blockLimit;
    private short keyIndex;
    private int blockPos = 0;
    private int counter = 1;
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet. After that, the field holds the
     * next raw byte, or -1 at end of stream.
     */
    private int nextByte = Integer.MAX_VALUE;
    private final int counterLimit;
    private final int rotateThreshold;
    private final int blockSize;
    private byte[] block;
    private long[] keyTable = new long[4];
    private long[] keyMask = new long[4];

    public MaskedBlockInputStream(InputStream in, int keySeed, int maskSeed, short bCipherFlag, int maskParam, int random,
            int rotateThreshold, int counterLimit) throws IOException {
        super(new BufferedInputStream(in, 4096));
        // The block size is clamped to 4 to 8 bytes: a flag of 2 gives 4, 6 stays 6 and 16 gives
        // 8. This keeps every byte index inside one 64-bit key word.
        this.blockSize = Math.min(Math.max(bCipherFlag, 4), 8);
        this.block = new byte[this.blockSize];
        this.blockLimit = this.blockSize;
        // Starting with blockPos at blockSize makes the first read load a block.
        this.blockPos = this.blockSize;
        this.keyTable = KeySchedule.create(keySeed ^ random, this.blockSize ^ random);
        this.keyMask = KeySchedule.create(maskSeed ^ random, maskParam ^ random);
        this.rotateThreshold = rotateThreshold;
        this.counterLimit = counterLimit;
    }

    public MaskedBlockInputStream(InputStream in, int keySeed, int maskSeed, short bCipherFlag, int maskParam, int random) throws IOException {
        // Passing an equal threshold and limit makes fillBlock unmask every block.
        this(in, keySeed, maskSeed, bCipherFlag, maskParam, random, 100, 100);
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        if (this.blockPos >= this.blockLimit) {
            return -1;
        }
        byte[] bArr = this.block;
        int i = this.blockPos;
        this.blockPos = i + 1;
        return bArr[i] & 255;
    }

    @Override
    public int read(byte[] b, int startPos, int length) throws IOException {
        int endPos = length + startPos;
        for (int i = startPos; i < endPos; i++) {
            fillBlock();
            if (this.blockPos >= this.blockLimit) {
                // This equals i - startPos, the bytes copied so far. With startPos 0, length 10
                // and data ending after 4 bytes it returns 4; if nothing was copied it returns -1.
                int readLen = length - (endPos - i);
                if (i == startPos) {
                    return -1;
                }
                return readLen;
            }
            byte[] bArr = this.block;
            int i2 = this.blockPos;
            this.blockPos = i2 + 1;
            b[i] = bArr[i2];
        }
        return length;
    }

    @Override
    public long skip(long n) throws IOException {
        long skippedLength = 0;
        // Skipping goes through read, so skipped blocks are still loaded and unmasked in order and
        // keyIndex and counter stay in step. An n of zero or less returns 0.
        while (skippedLength < n) {
            if (read() == -1) {
                break;
            }
            skippedLength++;
        }
        return skippedLength;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int available() throws IOException {
        // This may block while it loads a block, and it counts only the unread bytes of the
        // current block.
        fillBlock();
        return this.blockLimit - this.blockPos;
    }

    private void mixBlock() {
        KeySchedule.step(this.keyTable, this.keyMask, this.keyIndex);
        for (int i = 0; i < this.blockSize; i++) {
            byte[] bArr = this.block;
            // Byte i is XORed with byte i of the selected key word, lowest byte first: i = 2 uses
            // bits 16 to 23.
            bArr[i] = (byte) (bArr[i] ^ ((this.keyTable[this.keyIndex] >> (i << 3)) & 255));
        }
        // keyIndex cycles 0, 1, 2, 3, so successive unmasked blocks use successive table entries.
        this.keyIndex = (short) ((this.keyIndex + 1) % 4);
    }

    private int fillBlock() throws IOException {
        int nRead;
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.blockPos == this.blockSize) {
            // The lookahead byte becomes the block's first byte. A negative lookahead means there
            // is no further block, so an empty underlying stream throws here on the first read.
            this.block[0] = (byte) this.nextByte;
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int nBlock = 0 + 1;
            do {
                // This loops because one read may return fewer bytes than requested. A block that
                // still ends up short throws below.
                nRead = this.in.read(this.block, nBlock, this.blockSize - nBlock);
                if (nRead <= 0) {
                    break;
                }
                nBlock += nRead;
            } while (nBlock < this.blockSize);
            if (nBlock < this.blockSize) {
                throw new IllegalStateException("unexpected block size");
            }
            // Only the first rotateThreshold blocks of every counterLimit blocks are unmasked.
            if (this.rotateThreshold == this.counterLimit) {
                mixBlock();
            } else if (this.counter <= this.rotateThreshold) {
                mixBlock();
                advanceCounter();
            } else {
                advanceCounter();
            }
            // Reading one byte past the block shows whether this block is the last one.
            int lastBlockPad = this.in.read();
            this.nextByte = lastBlockPad;
            this.blockPos = 0;
            if (lastBlockPad < 0) {
                // In the last block, the final byte (after any unmasking) is the padding count.
                // With blockSize 8 and a value of 3, only the first 5 bytes are returned.
                this.blockLimit = this.blockSize - (this.block[this.blockSize - 1] & 255);
            } else {
                this.blockLimit = this.blockSize;
            }
        }
        return this.blockLimit;
    }

    private void advanceCounter() {
        // counter runs from 1 up to counterLimit, then wraps back to 1.
        if (this.counter < this.counterLimit) {
            this.counter++;
        } else {
            this.counter = 1;
        }
    }
}
