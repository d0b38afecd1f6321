/*
 * Registers the /life_series command tree and its handlers, which read and change each player's
 * lives and boogie state through PlayerComponents. Each subcommand can run on the player who
 * issued it or on a targets selector, and most handlers report back to the command source or send
 * players on-screen titles. ModConfig's static fields are shared state: the boogieman count, the
 * enabled flag and the range for random lives are read and written here. Two commands are timed.
 * pick_boogieman and randomise_lives schedule work on one-thread executors, then pass the step
 * that changes state to the server thread.
 */
package jalmetec.lifeseries.command;

import com.google.common.collect.ImmutableList;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_2767;
import net.minecraft.class_2960;
import net.minecraft.class_3151;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_6880;
import net.minecraft.class_7157;

import jalmetec.lifeseries.LifeSeries;
import jalmetec.lifeseries.configuration.ModConfig;
import jalmetec.lifeseries.util.PlayerComponents;
import jalmetec.lifeseries.util.TeamModification;
import jalmetec.lifeseries.util.TextSupplier;

/**
 * Every member is static, so the class is used only through register, which must run before any of
 * the handlers can be reached.
 */
public class LifeSeriesCommands extends class_3151 {

    /**
     * Builds a single literal root, and every child repeats the op-level check. Each child's bare
     * form wraps the source's entity, cast to a player, in a one-element list, so it needs a
     * player to issue it. The form with a selector passes the resolved player collection to the
     * same handler.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher,
                                class_7157 commandRegistryAccess,
                                class_2170.class_5364 registrationEnvironment) {
        dispatcher.register(class_2170.method_9247("life_series")


                .requires(source -> source.method_9259(2))              //<-- /life_series requires op level 2 or higher

                .then(class_2170.method_9247("get_lives")               //<-- Refers to /life_series get_lives

                        .requires(source -> source.method_9259(2))      //<-- /life_series get_lives requires op level 2 or higher

                        .executes(context -> executeGetLives(context.getSource(), ImmutableList
                                .of((class_3222) context.getSource().method_9229()))) //<-- Will run only /life_series get_lives

                        .then(class_2170.method_9244("targets", class_2186.method_9308()) //<-- Will run only /life_series get_lives <target>
                                .executes(context -> executeGetLives(context.getSource(), class_2186.method_9312(context, "targets"))))
                )

                .then(class_2170.method_9247("add_life")

                        .requires(source -> source.method_9259(2))

                        .executes(context -> executeAddLives(context.getSource(), ImmutableList
                                .of((class_3222) context.getSource().method_9229())))

                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> executeAddLives(context.getSource(), class_2186.method_9312(context, "targets"))))
                )

                .then(class_2170.method_9247("remove_life")          //<-- Refers to /life_series remove_life

                        .requires(source -> source.method_9259(2))  //<-- /life_series remove_life requires op level 2 or higher

                        .executes(context -> executeRemoveLives(context.getSource(), ImmutableList
                                .of((class_3222) context.getSource().method_9229())))

                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> executeRemoveLives(context.getSource(), class_2186.method_9312(context, "targets"))))
                )

                .then(class_2170.method_9247("cure_boogie")

                        .requires(source -> source.method_9259(2))

                        .executes(context -> executeCureBoogie(context.getSource(), ImmutableList
                                .of((class_3222) context.getSource().method_9229())))

                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> executeCureBoogie(context.getSource(), class_2186.method_9312(context, "targets"))))
                )

                .then(class_2170.method_9247("make_boogie")

                        .requires(source -> source.method_9259(2))

                        .executes(context -> executeMakeBoogie(context.getSource(), ImmutableList
                                .of((class_3222) context.getSource().method_9229())))

                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> executeMakeBoogie(context.getSource(), class_2186.method_9312(context, "targets"))))
                )

                .then(class_2170.method_9247("get_boogie")

                        .requires(source -> source.method_9259(2))

                        .executes(context -> executeGetBoogie(context.getSource(), ImmutableList
                                .of((class_3222) context.getSource().method_9229())))

                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> executeGetBoogie(context.getSource(), class_2186.method_9312(context, "targets"))))
                )

                .then(class_2170.method_9247("set_lives")

                        .requires(source -> source.method_9259(2))

                        .executes(context -> executeSetLives(context.getSource(), ImmutableList
                                .of((class_3222) context.getSource().method_9229()), IntegerArgumentType.getInteger(context, "amount")))

                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .then(class_2170.method_9244("amount", IntegerArgumentType.integer())
                                        .executes(context -> executeSetLives(context.getSource(), class_2186.method_9312(context, "targets"), IntegerArgumentType.getInteger(context, "amount")))))
                )

                .then(class_2170.method_9247("pick_boogieman")

                        .requires(source -> source.method_9259(2))

                        .executes(context -> executePickBoogie(context.getSource(), ImmutableList
                                .of((class_3222) context.getSource().method_9229())))

                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> executePickBoogie(context.getSource(), class_2186.method_9312(context, "targets"))))
                )

                .then(class_2170.method_9247("randomise_lives")

                        .requires(source -> source.method_9259(2))

                        .executes(context -> randomiseLives(context.getSource(), ImmutableList
                                .of((class_3222) context.getSource().method_9229())))

                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> randomiseLives(context.getSource(), class_2186.method_9312(context, "targets"))))
                )
                .then(class_2170.method_9247("toggle")
                        .requires(source -> source.method_9259(2))
                        .executes(context -> executeToggle(context.getSource()))
                )

                .then(class_2170.method_9247("refresh_teams")

                        .requires(source -> source.method_9259(2))

                        .executes(context -> executeRefreshTeams(context.getSource(), ImmutableList
                                .of((class_3222) context.getSource().method_9229())))

                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> executeRefreshTeams(context.getSource(), class_2186.method_9312(context, "targets"))))
                )


                .then(class_2170.method_9247("get_active_boogiemen_number")

                        .requires(source -> source.method_9259(2))

                        .executes(context -> executeGetActiveBoogiemenNumber(context.getSource(), ImmutableList
                                .of((class_3222) context.getSource().method_9229())))

                        .then(class_2170.method_9244("targets", class_2186.method_9308())
                                .executes(context -> executeGetActiveBoogiemenNumber(context.getSource(), class_2186.method_9312(context, "targets"))))
                )

                .then(class_2170.method_9247("set_boogie_number")

                        .requires(source -> source.method_9259(2))

                        .executes(context -> executeSetBoogiemanNumber(context.getSource(), IntegerArgumentType.getInteger(context, "amount")))

                        .then(class_2170.method_9244("amount", IntegerArgumentType.integer())
                                .executes(context -> executeSetBoogiemanNumber(context.getSource(), IntegerArgumentType.getInteger(context, "amount"))))
                )
        );
    }

    /**
     * Sends one feedback line per target, so a selector that matches three players gives three
     * lines. It always returns 1, whatever the number of targets.
     */
    private static int executeGetLives(class_2168 source, Collection<class_3222> targets){
        for (class_1297 entity : targets) {
            int lives = PlayerComponents.useLives(entity);
            // The name comes from the entity and the count is read fresh from PlayerComponents, so
            // the line shows what is stored, not what was last set here.
            Supplier<class_2561> text = new TextSupplier(entity.method_5820() + " has " + lives + " lives", targets.size());
            source.method_9226(text, true);
        }
        return 1;
    }

    /**
     * Each target's lives are re-read after the add, so the feedback shows the stored value even
     * if PlayerComponents changes the amount. The message does not name the player, so with
     * several targets the lines can only be told apart by order.
     */
    private static int executeAddLives(class_2168 source, Collection<class_3222> targets){
        for (class_1297 entity : targets) {
            PlayerComponents.addLives(entity);
            int Lives = PlayerComponents.useLives(entity);
            Supplier<class_2561> text = new TextSupplier("That Persons Lives are now: " + Lives, targets.size());
            source.method_9226(text, true);
        }
        // One title packet is built after the loop and reused for every target, since its text
        // does not depend on the player.
        class_5904 titleS2CPacket = new class_5904(class_2561.method_43470("You Have Gained A Life").method_27692(class_124.field_1060));

        for (class_3222 serverPlayerEntity : targets) {
            serverPlayerEntity.field_13987.method_14364(titleS2CPacket);
        }
        return 1;
    }
    
    /**
     * Same shape as executeAddLives, with the change reversed and a different title. The value is
     * re-read after removal, so a stored floor or limit inside PlayerComponents shows up in the
     * feedback.
     */
    private static int executeRemoveLives(class_2168 source, Collection<class_3222> targets){
        for (class_1297 entity : targets) {
            PlayerComponents.removeLives(entity);
            int Lives = PlayerComponents.useLives(entity);
            Supplier<class_2561> text = new TextSupplier("That Persons Lives are now: " + Lives, targets.size());
            source.method_9226(text, true);
        }

        class_5904 titleS2CPacket = new class_5904(class_2561.method_43470("You Have Lost A Life").method_27692(class_124.field_1061));

        for (class_3222 serverPlayerEntity : targets) {
            serverPlayerEntity.field_13987.method_14364(titleS2CPacket);
        }
        return 1;
    }

    /**
     * Cures each target, then reads the stored flag back. A value other than 0 or 1 gets a second
     * cure and a message to the source. Valid values give no feedback and no title.
     */
    private static int executeCureBoogie(class_2168 source, Collection<class_3222> targets){
        for (class_1297 entity : targets) {
            PlayerComponents.cureBoogie(entity);
            boolean isBoogie;
            int boogie = PlayerComponents.useBoogie(entity);
             if (boogie == 1){
                isBoogie = true;
            } else if (boogie == 0){
                isBoogie = false;
            } else {
                 isBoogie = false;
                 PlayerComponents.cureBoogie(entity);
                 Supplier<class_2561> text = new TextSupplier("Boogie was not true or false, Defaulted to False");
                 source.method_9226(text, true);
             }
        }
        return 1;
    }

    /**
     * Marks each target as boogieman, then reads the flag back. A value other than 0 or 1 is reset
     * by a cure and reported, so the title can be sent even when the stored flag ends up cleared.
     */
    private static int executeMakeBoogie(class_2168 source, Collection<class_3222> targets){
        for (class_1297 entity : targets) {
            PlayerComponents.makeBoogie(entity);
            boolean isBoogie;
            int boogie = PlayerComponents.useBoogie(entity);
            if (boogie == 1){
                isBoogie = true;
            } else if (boogie == 0){
                isBoogie = false;
            } else {
                isBoogie = false;
                PlayerComponents.cureBoogie(entity);
                Supplier<class_2561> text = new TextSupplier("Boogie was not true or false, Defaulted to False");
                source.method_9226(text, true);
            }
            class_5904 titleS2CPacket = new class_5904(class_2561.method_43470("You Are The Boogieman").method_27692(class_124.field_1061));

            for (class_3222 serverPlayerEntity : targets) {
                serverPlayerEntity.field_13987.method_14364(titleS2CPacket);
            }
        }
        return 1;
    }

    /**
     * Only reads the flag. 1 reports boogieman, 0 reports not, and any other value gives a failure
     * line, so the source gets one line per target.
     */
    private static int executeGetBoogie(class_2168 source, Collection<class_3222> targets){
        for (class_1297 entity : targets) {
            int boogie = PlayerComponents.useBoogie(entity);
            if (boogie == 1){
                Supplier<class_2561> text = new TextSupplier(entity.method_5820() + " is a Boogieman");
                source.method_9226(text, true);
            } else if (boogie == 0){
                Supplier<class_2561> text = new TextSupplier(entity.method_5820() + " is not a Boogieman");
                source.method_9226(text, true);
            } else {
                Supplier<class_2561> text = new TextSupplier("executeGetBoogie has failed");
                source.method_9226(text, true);
            }
        }
        return 1;
    }

    /**
     * Stores the same amount for every target and reports the value read back. The title text
     * shows that stored count, but its formatting is chosen from the requested amount.
     */
    private static int executeSetLives(class_2168 source, Collection<class_3222> targets, int amount) throws CommandSyntaxException {
        for (class_1297 entity : targets) {
            PlayerComponents.setLives(entity, amount);
            int Lives = PlayerComponents.useLives(entity);

            Supplier<class_2561> text = new TextSupplier(entity.method_5820() + " now has " + Lives + " Lives");
            source.method_9226(text, true);

            for (class_3222 serverPlayerEntity : targets) {
                class_5904 titleS2CPacket;
                // Formatting by amount: 1, 2 and 3 each have their own, 4 or more share one, and 0
                // or any negative amount falls to the last branch. For example, an amount of 7
                // takes the fourth branch.
                if (amount == 1){
                    titleS2CPacket = new class_5904(class_2561.method_43470("You Have " + Lives + " Lives").method_27692(class_124.field_1061));
                } else if (amount == 2){
                    titleS2CPacket = new class_5904(class_2561.method_43470("You Have " + Lives + " Lives").method_27692(class_124.field_1054));
                } else if (amount == 3) {
                    titleS2CPacket = new class_5904(class_2561.method_43470("You Have " + Lives + " Lives").method_27692(class_124.field_1060));
                } else if (amount >= 4){
                    titleS2CPacket = new class_5904(class_2561.method_43470("You Have " + Lives + " Lives").method_27692(class_124.field_1077));
                } else {
                    titleS2CPacket = new class_5904(class_2561.method_43470("You Have " + Lives + " Lives").method_27692(class_124.field_1063));
                }
                serverPlayerEntity.field_13987.method_14364(titleS2CPacket);
            }
        }
        return 1;
    }

    /**
     * First penalises any target who is still boogieman from the last round: lives set to 1, flag
     * cleared without a title, and a title and chat line telling them they failed. It then
     * announces the pick, warns again after 4 minutes and picks after 5, all over the same target
     * collection captured at the time of the command.
     */
    private static int executePickBoogie(class_2168 source, Collection<class_3222> targets){
        for (class_3222 serverPlayerEntity : targets) {
            // This check runs when the command is issued, before the wait, so players made
            // boogieman by this command's own pick are not affected until the next call.
            int isBoogie = PlayerComponents.useBoogie(serverPlayerEntity);
            if (isBoogie == 1){
                PlayerComponents.setLives(serverPlayerEntity, 1);
                PlayerComponents.cureBoogieNoTitle(serverPlayerEntity);
                class_5904 titleS2CPacket = new class_5904(class_2561.method_43470("You Have Failed").method_27692(class_124.field_1061));
                serverPlayerEntity.field_13987.method_14364(titleS2CPacket);
                serverPlayerEntity.method_43502(class_2561.method_43470("You have failed to kill someone before the boogieman was chosen again, your lives have been set to 1").method_27692(class_124.field_1061), false);
            }
        }
        // Runs on the server thread once the 5 minutes are up. It keeps only targets that pass
        // redPlayerFilter, shuffles them, and makes the first NUMBER_OF_BOOGIE of them boogieman.
        Runnable runBoogie = new Runnable() {
            @Override
            public void run() {
                LifeSeries.LOGGER.info("Pick Boogieman Size: " + targets.size());

                // Targets with 1 life or fewer are dropped here, so they get neither title. Lives
                // lost during the 5-minute wait count, because the filter runs now.
                ArrayList<class_3222> selectedUsers = new ArrayList<class_3222> (targets.stream()
                        .filter(it -> redPlayerFilter(it)).toList());

                // Read when the task runs, not when the command was issued, so a set_boogie_number
                // given during the wait changes this pick.
                int NumberOfBoogie = ModConfig.NUMBER_OF_BOOGIE;
                try {
                    Collections.shuffle(selectedUsers);
                }catch (Exception E) {
                    LifeSeries.LOGGER.info("Shuffling Has Failed: " + E.getStackTrace());
                }
                // After the shuffle, indices below NumberOfBoogie become boogieman and the rest
                // get the negative title. For example, with 6 eligible players and NumberOfBoogie
                // 2, positions 0 and 1 are picked and 2 to 5 are not. If the count is 0 or
                // negative, nobody is picked. If it is at least the list size, everyone eligible
                // is picked.
                for (int x = 0; x < selectedUsers.size(); x++) {
                    LifeSeries.LOGGER.info("Selected Users String Position: " + selectedUsers.get(x));
                    if (x < NumberOfBoogie) {
                        // The existing flag is checked before makeBoogie. A stored value other
                        // than 0 or 1 is reset and reported first, and then the flag is set
                        // anyway.
                        int boogie = PlayerComponents.useBoogie(selectedUsers.get(x));
                        boolean isBoogie;
                        if (boogie == 1){
                            isBoogie = true;
                        } else if (boogie == 0){
                            isBoogie = false;
                        } else {
                            isBoogie = false;
                            PlayerComponents.cureBoogie(selectedUsers.get(x));
                            Supplier<class_2561> text = new TextSupplier("Boogie was not true or false, Defaulted to False");
                            source.method_9226(text, true);
                        }
                        class_5904 titleS2CPacket = new class_5904(class_2561.method_43470("The Boogieman").method_27692(class_124.field_1061));
                        selectedUsers.get(x).field_13987.method_14364(titleS2CPacket);
                        PlayerComponents.makeBoogie(selectedUsers.get(x));
                    } else {
                        class_5904 titleS2CPacket = new class_5904(class_2561.method_43470("NOT The Boogieman").method_27692(class_124.field_1060));

                        selectedUsers.get(x).field_13987.method_14364(titleS2CPacket);
                    }
                }
            }
        };
        // Only sends chat text and changes no game state.
        Runnable minWarning = new Runnable() {
            @Override
            public void run() {
                for (class_3222 serverPlayerEntity : targets) {
                    serverPlayerEntity.method_43502(class_2561.method_43470("Boogieman Being Chosen In 1 Minutes").method_27692(class_124.field_1061), false);
                }
            }
        };
        // The first warning goes out at once, on the calling thread, before anything is scheduled.
        for (class_3222 serverPlayerEntity : targets) {
            serverPlayerEntity.method_43502(class_2561.method_43470("Boogieman Being Chosen In 5 Minutes").method_27692(class_124.field_1061), false);
        }
        // A new one-thread scheduler is made on every call and shut down once its tasks have run.
        // The warning is sent from its thread; the pick is handed to the server thread.
        ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);

        // A delay of 4 minutes places this warning 1 minute before the pick scheduled at 5.
        executorService.schedule(minWarning, 4, TimeUnit.MINUTES);
        executorService.schedule(() -> source.method_9211().execute(runBoogie), 5, TimeUnit.MINUTES);
        executorService.shutdown();

        return 1;
    }

    /**
     * True only for more than one life, so players on 1 life, or on 0 or fewer, are never
     * candidates for boogieman.
     */
    private static boolean redPlayerFilter(class_3222 entity){
        int lives = PlayerComponents.useLives(entity);
        return lives > 1;
    }
    /**
     * Makes sure the four teams exist, then, for each target on its own, shows a run of changing
     * random numbers and then sets a final random life count. Every target rolls its own value, so
     * players in one call can end with different counts.
     */
    private static int randomiseLives(class_2168 source, Collection<class_3222> targets){
        Random randomNumberGenerator = new Random();

        executeRegisterTeams(source);
        for (class_3222 entity : targets) {

            LifeSeries.LOGGER.info("Pick Boogieman Size: " + targets.size());

            // The configured range is read once per target when the command runs. nextInt(min, max
            // + 1) includes both ends, so min 2 and max 6 give values from 2 to 6.
            int MaxLivesGenerated = ModConfig.MAX_LIVES_GENERATED;
            int MinLivesGenerated = ModConfig.MIN_LIVES_GENERATED;

            // Each run shows random numbers as titles; later runs roll fewer numbers with longer title timings
            Runnable fakePick = new Runnable() {
                // These fields belong to the one fakePick instance that is scheduled three times.
                // Runs happen one after another on a single thread, so each run starts with the
                // values the previous run left.
                int fadeIn = 1;
                int stayTicks = 2;
                int fadeTicks = 1;

                int numberOfRolls = 15;

                @Override
                public void run() {

                    // Applies the current fade-in, stay and fade-out timings before this run's
                    // numbers are shown.
                    class_5905 titleFadeS2CPacket = new class_5905(fadeIn, stayTicks, fadeTicks);
                    entity.field_13987.method_14364(titleFadeS2CPacket);
                    for (int x = 0; x < numberOfRolls; x++){

                        // The rolled number is only shown and never stored. The final count comes
                        // from a separate roll in pick.
                        int amount = randomNumberGenerator.nextInt(MinLivesGenerated, MaxLivesGenerated + 1);

                        class_5904 titleS2CPacket;
                        if (amount == 1){
                            titleS2CPacket = new class_5904(class_2561.method_43470("" + amount).method_27692(class_124.field_1061));
                        } else if (amount == 2){
                            titleS2CPacket = new class_5904(class_2561.method_43470("" + amount).method_27692(class_124.field_1054));
                        } else if (amount == 3) {
                            titleS2CPacket = new class_5904(class_2561.method_43470("" + amount).method_27692(class_124.field_1060));
                        } else if (amount >= 4){
                            titleS2CPacket = new class_5904(class_2561.method_43470("" + amount).method_27692(class_124.field_1077));
                        } else {
                            titleS2CPacket = new class_5904(class_2561.method_43470("" + amount).method_27692(class_124.field_1063));
                        }
                        entity.field_13987.method_14364(titleS2CPacket);
                        try {
                            // Converts the tick timings to milliseconds at 50 ms per tick. The
                            // first run waits (1+2+1)*50 = 200 ms per roll, so its 15 rolls take
                            // 3.0 s, which ends just before the second run at 3.1 s.
                            int sleepTime = (fadeIn + stayTicks + fadeTicks)*50;
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e){
                        }
                    }
                    // Traced: after the first run, rolls become 12, fadeIn round(1.2*1+1)=2,
                    // fadeTicks round(1.2*1+2)=3, stayTicks round(1.2*2+2)=4, so 12 rolls of 450
                    // ms take 5.4 s. After the second run, rolls become 9 and the timings 4, 7 and
                    // 8, so 9 rolls of 950 ms take about 8.55 s.
                    numberOfRolls -= 3;

                    // fadeIn is updated first, and the next two lines add the new fadeIn, not the
                    // old one, so changing this order changes every later timing.
                    fadeIn = Math.round(((float)numberOfRolls / 10) * fadeIn + fadeIn);
                    fadeTicks = Math.round(((float)numberOfRolls / 10) * fadeTicks + fadeIn);
                    stayTicks = Math.round(((float)numberOfRolls / 10) * stayTicks + fadeIn);

                }
            };

            // Runs on the server thread, so the stored lives change there. Its timing of 20, 60
            // and 20 ticks gives 1 s fade-in, 3 s on screen and 1 s fade-out.
            Runnable pick = new Runnable() {
                @Override
                public void run() {

                    class_5905 titleFadeS2CPacket = new class_5905(20, 60, 20);
                    entity.field_13987.method_14364(titleFadeS2CPacket);

                    int amount = randomNumberGenerator.nextInt(MinLivesGenerated, MaxLivesGenerated + 1);
                    try {
                        // Plays thunder at this target's position to every target at volume, pitch
                        // and minimum volume 1, so targets out of range still hear it from nearby.
                        // A syntax exception from the call is caught and ignored, and the lives
                        // are still set.
                        LifeSeriesCommands.playSound(source, targets, class_2960.method_43902("minecraft","entity.lightning_bolt.thunder"), class_3419.field_15248, entity.method_19538(), 1, 1, 1);
                    } catch (CommandSyntaxException c) {

                    }

                    PlayerComponents.setLives(entity, amount);

                    // Every target gets a title showing their own stored lives. The formatting
                    // follows this target's rolled amount, using the same branches as
                    // executeSetLives.
                    for (class_3222 serverPlayerEntity : targets) {
                        int Lives = PlayerComponents.useLives(serverPlayerEntity);
                        class_5904 titleS2CPacket;
                        if (amount == 1){
                            titleS2CPacket = new class_5904(class_2561.method_43470("You Have " + Lives + " Lives").method_27692(class_124.field_1061));
                        } else if (amount == 2){
                            titleS2CPacket = new class_5904(class_2561.method_43470("You Have " + Lives + " Lives").method_27692(class_124.field_1054));
                        } else if (amount == 3) {
                            titleS2CPacket = new class_5904(class_2561.method_43470("You Have " + Lives + " Lives").method_27692(class_124.field_1060));
                        } else if (amount >= 4){
                            titleS2CPacket = new class_5904(class_2561.method_43470("You Have " + Lives + " Lives").method_27692(class_124.field_1077));
                        } else {
                            titleS2CPacket = new class_5904(class_2561.method_43470("You Have " + Lives + " Lives").method_27692(class_124.field_1063));
                        }
                        serverPlayerEntity.field_13987.method_14364(titleS2CPacket);
                    }
                }
            };

            // Each target gets its own one-thread scheduler, shut down once its tasks have run, so
            // a task whose delay has passed waits for the one still running. With the run lengths
            // above, the second fake roll starts at 3.1 s, the third starts near 8.5 s, and pick is
            // only handed to the server thread after the third ends.
            ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);

            executorService.schedule(fakePick, 0, TimeUnit.SECONDS);
            executorService.schedule(fakePick, 3100, TimeUnit.MILLISECONDS);
            executorService.schedule(fakePick, 8, TimeUnit.SECONDS);

            executorService.schedule(() -> source.method_9211().execute(pick), 10, TimeUnit.SECONDS);
            executorService.shutdown();

        }
        return 1;
    }
    /**
     * Sends a sound packet to each target and returns how many were sent. Players within audible
     * range hear it at pos at the given volume. Players farther away are skipped when minVolume is
     * 0 or less. Otherwise they hear it at minVolume from a point placed near them.
     */
    private static int playSound(class_2168 source, Collection<class_3222> targets, class_2960 sound, class_3419 category, class_243 pos, float volume, float pitch, float minVolume) throws CommandSyntaxException {
        class_6880<class_3414> registryEntry = class_6880.method_40223(class_3414.method_47908(sound));
        // The range for this volume is squared so it can be compared with distanceSq without a
        // square root for every player.
        double maxDistanceSq = class_3532.method_27285(registryEntry.comp_349().method_43044(volume));
        int count = 0;
        // A single seed is taken from the world's random source and shared by every packet, so all
        // listeners get the same variant of the sound.
        long seed = source.method_9225().method_8409().method_43055();

        for (class_3222 serverPlayerEntity : targets) {
            double dx = pos.field_1352 - serverPlayerEntity.method_23317();
            double dy = pos.field_1351 - serverPlayerEntity.method_23318();
            double dz = pos.field_1350 - serverPlayerEntity.method_23321();
            double distanceSq = dx * dx + dy * dy + dz * dz;
            class_243 playerPos = pos;
            float soundVolume = volume;
            if (distanceSq > maxDistanceSq) {
                if (minVolume <= 0.0F) {
                    continue;
                }
                double distance = Math.sqrt(distanceSq);
                // Moves the sound to 2 blocks from the player, along the direction to pos. For
                // example, a player 100 blocks east of pos hears it 2 blocks to their west.
                playerPos = new class_243(serverPlayerEntity.method_23317() + dx / distance * 2.0, serverPlayerEntity.method_23318() + dy / distance * 2.0, serverPlayerEntity.method_23321() + dz / distance * 2.0);
                soundVolume = minVolume;
            }

            serverPlayerEntity.field_13987.method_14364(new class_2767(registryEntry, category, playerPos.method_10216(), playerPos.method_10214(), playerPos.method_10215(), soundVolume, pitch, seed));
            ++count;
        }

        return count;
    }
    /**
     * Flips the global ModConfig.IS_Enabled flag for all players at once and reports the new
     * state. Two calls in a row bring it back to where it started.
     */
    private static int executeToggle(class_2168 source){
        boolean enabled = ModConfig.IS_Enabled;
        if (enabled) {
            ModConfig.IS_Enabled = false;
            Supplier<class_2561> textToDisable = new TextSupplier("LifeSeries Is Now Disabled");
            source.method_9226(textToDisable, true);
        } else {
            ModConfig.IS_Enabled = true;
            Supplier<class_2561> textToEnable = new TextSupplier("LifeSeries Is Now Enabled");
            source.method_9226(textToEnable, true);
        }
        return 1;
    }

    /**
     * Creates the red, yellow, green and darkGreen teams, coloured with the same formatting
     * constants used for the 1, 2, 3 and 4-or-more lives titles. Each team has its own try block,
     * so a syntax exception while adding or colouring one team is swallowed and the others are
     * still tried. It always returns 1.
     */
    public static int executeRegisterTeams(class_2168 source){

        try {
            class_268 teamRed = TeamModification.executeAdd(source, "red", class_2561.method_43470("Red").method_27692(class_124.field_1061));
            TeamModification.executeModifyColor (source, teamRed, class_124.field_1061);
        } catch (CommandSyntaxException e) {

        }

        try {
            class_268 teamyellow = TeamModification.executeAdd(source, "yellow", class_2561.method_43470("Yellow").method_27692(class_124.field_1054));
            TeamModification.executeModifyColor (source, teamyellow, class_124.field_1054);
        } catch (CommandSyntaxException e) {

        }

        try {
            class_268 teamGreen = TeamModification.executeAdd(source, "green", class_2561.method_43470("Green").method_27692(class_124.field_1060));
            TeamModification.executeModifyColor (source, teamGreen, class_124.field_1060);
        }catch (CommandSyntaxException e){

        }

        try {
            class_268 teamDarkGreen = TeamModification.executeAdd(source, "darkGreen", class_2561.method_43470("Dark Green").method_27692(class_124.field_1077));
            TeamModification.executeModifyColor (source, teamDarkGreen, class_124.field_1077);
        }catch (CommandSyntaxException e){

        }
        return 1;
    }
    /**
     * Runs TeamModification.teamUpdate for each target. randomiseLives does not call this, so
     * teams only follow new life counts after this command or whatever else calls teamUpdate.
     */
    private static int executeRefreshTeams(class_2168 source, Collection<class_3222> targets){
        for (class_3222 serverPlayerEntity : targets){
            TeamModification.teamUpdate(serverPlayerEntity);
        }

        return 1;
    }
    /**
     * Counts targets whose stored flag is exactly 1, so values other than 0 or 1 are not counted.
     * For example, 3 targets with 2 flagged give "There are 2 active boogiemen".
     */
    private static int executeGetActiveBoogiemenNumber(class_2168 source, Collection<class_3222> targets){
        int result = 0;
        for (class_3222 serverPlayerEntity : targets) {
            int isboogie = PlayerComponents.useBoogie(serverPlayerEntity);
            if (isboogie == 1){
                result ++;
            }

        }
        // Only the given targets are counted, and the answer goes to the command's source, a
        // player's chat or the console.
        if (result > 1) {
            source.method_45068(class_2561.method_43470("There are " + result + " active boogiemen"));
        } else if (result == 1) {
            source.method_45068(class_2561.method_43470("There is " + result + " active boogieman"));
        } else if (result == 0) {
            source.method_45068(class_2561.method_43470("There are no active boogiemen"));
        } else {
            source.method_45068(class_2561.method_43470("Boogiemen somehow returned a negative value"));
        }

        return 1;
    }

    /**
     * Writes the global count with no range check and sends no feedback. A pick that is already
     * waiting reads the new value when it runs, and 0 or a negative value makes that pick choose
     * nobody.
     */
    private static int executeSetBoogiemanNumber(class_2168 source, int amount) throws CommandSyntaxException{
        ModConfig.NUMBER_OF_BOOGIE = amount;
        return 1;
    }
}
