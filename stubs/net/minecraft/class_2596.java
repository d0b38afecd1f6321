/* Stand-in for Minecraft's Packet (class_2596); a packet's toString is what its player sees. */
package net.minecraft;

public interface class_2596<T> {
}
