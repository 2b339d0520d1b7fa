// Stand-in for Minecraft 1.19.4: NetherPortalBlock
package net.minecraft;

public class class_2423 extends class_2248 {
    public class_2423(class_4970.class_2251 settings) {
        super(settings);
    }
}
