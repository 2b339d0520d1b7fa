// Stand-in for Minecraft 1.19.4: MinecraftClient
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329(field_1772);
    private final class_1060 textureManager = new class_1060();
    private final class_1041 window = new class_1041();
    private final class_320 session = new class_320("Player");

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_320 method_1548() {
        return session;
    }

    public void execute(Runnable task) {
        // Runs the task at once on any thread, while MinecraftClient queues calls that come from
        // other threads.
        task.run();
    }
}
