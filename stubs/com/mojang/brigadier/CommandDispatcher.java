/*
 * Stand-in for Brigadier's CommandDispatcher: a tree of literal and argument nodes, matched against
 * the space-separated words of a typed line; a node whose requirement fails is not there.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns nothing, whereas Brigadier's register returns the built literal node.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        // Splits on runs of spaces, so unlike Brigadier a quoted argument cannot hold spaces.
        Command<S> command = find(root, input.trim().split(" +"), 0, source, arguments);
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        }
        return command.run(new CommandContext<>(source, arguments));
    }

    private Command<S> find(ArgumentBuilder<S, ?> node, String[] words, int index, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (index == words.length) {
            return node.getCommand();
        }
        CommandSyntaxException error = null;
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (!child.getRequirement().test(source)) {
                continue;
            }
            try {
                Object value = child.parse(words[index]);
                if (value != null) {
                    arguments.put(child.getName(), value);
                    Command<S> command = find(child, words, index + 1, source, arguments);
                    if (command != null) {
                        return command;
                    }
                }
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        if (error != null) {
            throw error;
        }
        return null;
    }
}
