// Stand-in for Fabric API: an event's listeners and their joined invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final Function<List<T>, T> join;

    public Event(Function<List<T>, T> join) {
        this.join = join;
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return join.apply(listeners);
    }
}
