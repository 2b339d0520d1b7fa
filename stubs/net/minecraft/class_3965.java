// Stand-in for Minecraft 1.19.4: BlockHitResult
package net.minecraft;

public record class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
}
