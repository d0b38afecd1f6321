/* Stand-in for Minecraft's TitleCommand (class_3151): only a superclass here. */
package net.minecraft;

public class class_3151 {
}
