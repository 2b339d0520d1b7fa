// Stand-in for Pehkui: the built-in scale modifiers.
package virtuoel.pehkui.api;

public class ScaleModifiers {
    public static final ScaleModifier BASE_MULTIPLIER = new ScaleModifier();
}
