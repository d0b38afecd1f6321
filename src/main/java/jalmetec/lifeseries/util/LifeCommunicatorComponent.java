/*
 * Keeps a lives count and a boogie flag as plain ints and saves both in NBT under "lives" and
 * "boogie". Lives never go below zero through decrementLives, and setLives caps them at
 * ModConfig.MAX_LIVES.
 */
package jalmetec.lifeseries.util;

import net.minecraft.class_2487;

import jalmetec.lifeseries.configuration.ModConfig;

public class LifeCommunicatorComponent implements IntComponent {
    /**
     * A new component starts with one life and no boogie flag until NBT data is read.
     */
    private int lives = 1;
    private int boogie = 0;

    @Override
    public void readFromNBT(class_2487 tag) {
        lives = tag.method_10550("lives");
        boogie = tag.method_10550("boogie");
    }

    @Override
    public int getLives() {
        return lives;
    }

    @Override
    public int getBoogie() {
        return boogie;
    }

    @Override
    public void incrementLives() {
        lives += 1;
    }

    @Override
    public void decrementLives() {
        // A stored negative count is reset to 0 rather than lowered further.
        if (lives <= 0) {
            lives = 0;
        } else {
            lives -= 1;
        }
    }

    @Override
    public void setLives(int amount) {
        // Example: with a cap of 6, setLives(9) stores 6. Values below the cap, including
        // negatives, are stored unchanged.
        int MaxLives = ModConfig.MAX_LIVES;
        if (amount >= MaxLives) {
            lives = MaxLives;
        } else {
            lives = amount;
        }
    }

    @Override
    public void makeBoogie() {
        boogie = 1;
    }

    @Override
    public void cureBoogie() {
        boogie = 0;
    }

    /**
     * Loads the same keys as readFromNBT, so these key names must stay in step with writeToNbt.
     */
    public void readFromNbt(class_2487 tag) {
        lives = tag.method_10550("lives");
        boogie = tag.method_10550("boogie");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10569("lives", lives);
        tag.method_10569("boogie", boogie);
    }
}
