// Stand-in for Minecraft's net.minecraft.network.RegistryFriendlyByteBuf (the game can't be had here): a packet buffer; strings go as a VarInt byte length and UTF-8.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class RegistryFriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final byte[] readable;
    private int readIndex;

    /** A buffer to write to. */
    public RegistryFriendlyByteBuf() {
        this(new byte[0]);
    }

    /** A buffer to read the given bytes from. */
    public RegistryFriendlyByteBuf(byte[] readable) {
        this.readable = readable;
    }

    /**
     * Neither method enforces a length limit; Minecraft throws past 32767 characters.
     */
    public RegistryFriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while ((length & ~0x7F) != 0) {
            written.write((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        written.write(length);
        written.writeBytes(bytes);
        return this;
    }

    public String readUtf() {
        int length = 0;
        int shift = 0;
        byte b;
        do {
            b = readable[readIndex++];
            length |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        String value = new String(readable, readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        return value;
    }

    public byte[] toByteArray() {
        return written.toByteArray();
    }
}
