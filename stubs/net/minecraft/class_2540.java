// Stand-in for Minecraft 1.19.4: PacketByteBuf
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_2540 {
    private final Deque<Integer> ints = new ArrayDeque<>();

    public class_2540 writeInt(int value) {
        ints.add(value);
        return this;
    }

    public int readInt() {
        // An empty buffer throws NoSuchElementException, not Netty's IndexOutOfBoundsException.
        return ints.remove();
    }
}
