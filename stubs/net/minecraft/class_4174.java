/* Stand-in for Minecraft's FoodComponent (class_4174) and its Builder. */
package net.minecraft;

/**
 * This keeps only hunger, saturation and the always-edible flag, with no snack, meat or status
 * effects.
 */
public class class_4174 {
    private final int hunger;
    private final float saturationModifier;
    private final boolean alwaysEdible;

    private class_4174(int hunger, float saturationModifier, boolean alwaysEdible) {
        this.hunger = hunger;
        this.saturationModifier = saturationModifier;
        this.alwaysEdible = alwaysEdible;
    }

    /** FoodComponent.Builder. */
    public static class class_4175 {
        private int hunger;
        private float saturationModifier;
        private boolean alwaysEdible;

        public class_4175 method_19238(int hunger) {
            this.hunger = hunger;
            return this;
        }

        public class_4175 method_19237(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public class_4175 method_19240() {
            alwaysEdible = true;
            return this;
        }

        public class_4174 method_19242() {
            return new class_4174(hunger, saturationModifier, alwaysEdible);
        }
    }
}
