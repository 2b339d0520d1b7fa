// Stand-in for Pehkui: an entity's scale.
package virtuoel.pehkui.api;

public class ScaleData {
    private float scale = 1;

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void onUpdate() {
    }
}
