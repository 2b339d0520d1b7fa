// Stand-in for Minecraft 1.19.4: DefaultAttributeContainer
package net.minecraft;

public class class_5132 {
    public static class class_5133 {
        /**
         * Keeps only maximum health.
         */
        public final float maxHealth;

        public class_5133(float maxHealth) {
            this.maxHealth = maxHealth;
        }
    }
}
