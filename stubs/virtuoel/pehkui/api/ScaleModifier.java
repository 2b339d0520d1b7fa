// Stand-in for Pehkui: a scale modifier.
package virtuoel.pehkui.api;

public class ScaleModifier {
}
