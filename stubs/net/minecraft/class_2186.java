/* Stand-in for Minecraft's EntityArgumentType (class_2186): player names, @a and @s, resolved against the online players. */
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The parse result is the raw token, not an entity selector, and players are looked up only in
 * method_9312.
 */
public class class_2186 implements ArgumentType<String> {
    private final boolean single;

    private class_2186(boolean single) {
        this.single = single;
    }

    public static class_2186 method_9305() {
        return new class_2186(true);
    }

    public static class_2186 method_9308() {
        return new class_2186(false);
    }

    @Override
    public String parse(String token) throws CommandSyntaxException {
        // Only @a, @s and plain names are accepted, whereas Minecraft also takes @p, @r, @e and
        // bracketed selector arguments.
        if (token.startsWith("@") && !token.equals("@a") && !token.equals("@s")) {
            throw new CommandSyntaxException("Unknown selector type '" + token + "'");
        }
        if (single && token.equals("@a")) {
            throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one");
        }
        return token;
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        List<class_3222> players = new ArrayList<>();
        if (selector.equals("@a")) {
            players.addAll(source.method_9211().players.values());
        } else if (selector.equals("@s")) {
            if (source.method_9228() instanceof class_3222 self) {
                players.add(self);
            }
        } else if (source.method_9211().players.containsKey(selector)) {
            players.add(source.method_9211().players.get(selector));
        }
        if (players.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return players;
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return method_9312(context, name).iterator().next();
    }
}
