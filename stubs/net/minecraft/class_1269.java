// Stand-in for Minecraft 1.19.4: ActionResult (pass, success, fail)
package net.minecraft;

public enum class_1269 {
    field_5811, field_5812, field_5814;

    public boolean method_23665() {
        return this == field_5812;
    }
}
