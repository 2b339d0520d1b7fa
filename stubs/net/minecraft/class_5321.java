// Stand-in for Minecraft 1.19.4: RegistryKey
package net.minecraft;

public final class class_5321<T> {
    private final String registry;
    private final class_2960 value;

    private class_5321(String registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> of(String registry, String id) {
        return new class_5321<>(registry, new class_2960(id));
    }

    public class_2960 method_29177() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the id, while RegistryKey also prints the registry, as ResourceKey[registry
        // / id].
        return value.toString();
    }
}
