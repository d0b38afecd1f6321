/*
 * Holds the mod's settings as public static fields loaded from a config named lifeseriesconfig.
 * registerConfigs must run before any field is read. It first fills a ModConfigProvider with each
 * key, default and description. It then hands the provider to SimpleConfig to obtain CONFIG, and
 * finally copies each key's value into its static field. Until then the fields hold Java defaults,
 * except IS_Enabled.
 */
package jalmetec.lifeseries.configuration;

import com.mojang.datafixers.util.Pair;

public class ModConfig {

    public static SimpleConfig CONFIG;
    private static ModConfigProvider configs;

    /**
     * Starts true and is not assigned from the config anywhere in this class.
     */
    public static boolean IS_Enabled = true;
    public static int MAX_LIVES;
    public static int MAX_LIVES_GENERATED;
    public static int MIN_LIVES_GENERATED;
    public static int NUMBER_OF_BOOGIE;
    public static boolean LIFE_COOKIE_ENABLE;
    public static boolean WITHER_HEART_ENABLE;
    public static int WITHER_HEART_LIVES_LOST;
    public static boolean REDS_COUNT_AS_BOOGIE_KILL;
    public static boolean Boogie_Effects_On_Kill;

    public static void registerConfigs() {

        configs = new ModConfigProvider();
        // The provider is filled before request() is called, so it already carries every key when
        // SimpleConfig receives it.
        createConfigs();

        CONFIG = SimpleConfig.of( "lifeseriesconfig" ).provider( configs ).request();
        assignConfigs();
    }

    private static void createConfigs() {
        // Each pair is a key and its default, followed by a description. The same defaults are
        // repeated as fallbacks in assignConfigs, so a change to one belongs in both.
        configs.addKeyValuePair(new Pair<>("lifeseries.config.maxLives", 10), "Max_Lives ");
        configs.addKeyValuePair(new Pair<>("lifeseries.config.maxLivesGenerated", 7), "Max_Lives generated when using the randomise_life command ");
        configs.addKeyValuePair(new Pair<>("lifeseries.config.minLivesGenerated", 3), "Min_Lives generated when using the randomise_life command");
        configs.addKeyValuePair(new Pair<>("lifeseries.config.numberOfBoogie", 3), "Number of Boogie selected when pick_boogie is run");
        configs.addKeyValuePair(new Pair<>("lifeseries.config.lifeCookieEnable", true), "Enable an item that you can eat to gain lives");
        configs.addKeyValuePair(new Pair<>("lifeseries.config.witherHeartEnable", true), "Enable an item that you can eat cure your boogie at the cost of Wither_Heart_Lives");
        configs.addKeyValuePair(new Pair<>("lifeseries.config.witherHeartLivesLost", 2), "How many lives are lost when consuming a Wither Heart to cure boogie");
        configs.addKeyValuePair(new Pair<>("lifeseries.config.redsCountAsBoogieKill", false), "Does killing a red player count as a boogie kill?");
        configs.addKeyValuePair(new Pair<>("lifeseries.config.boogieEffectsOnKill", true), "Does making a kill as a boogieman give you regeneration and resistance for a short time?");
    }


    private static void assignConfigs()
    {
        MAX_LIVES = CONFIG.getOrDefault("lifeseries.config.maxLives", 10);
        MAX_LIVES_GENERATED = CONFIG.getOrDefault("lifeseries.config.maxLivesGenerated", 7);
        MIN_LIVES_GENERATED = CONFIG.getOrDefault("lifeseries.config.minLivesGenerated", 3);
        NUMBER_OF_BOOGIE = CONFIG.getOrDefault("lifeseries.config.numberOfBoogie", 3);
        LIFE_COOKIE_ENABLE = CONFIG.getOrDefault("lifeseries.config.lifeCookieEnable", true);
        WITHER_HEART_ENABLE = CONFIG.getOrDefault("lifeseries.config.witherHeartEnable", true);
        WITHER_HEART_LIVES_LOST = CONFIG.getOrDefault("lifeseries.config.witherHeartLivesLost", 2);
        REDS_COUNT_AS_BOOGIE_KILL = CONFIG.getOrDefault("lifeseries.config.redsCountAsBoogieKill", false);
        Boogie_Effects_On_Kill = CONFIG.getOrDefault("lifeseries.config.boogieEffectsOnKill", true);

        // Prints the provider's entry count to standard output rather than through
        // LifeSeries.LOGGER.
        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }


}
