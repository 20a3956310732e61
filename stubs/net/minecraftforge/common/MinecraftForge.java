// Stand-in for Forge.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Object> listeners = new ArrayList<>();

        public void register(Object listener) {
            listeners.add(listener);
        }

        public void post(Object event) throws Exception {
            for (EventPriority priority : EventPriority.values())
                for (Object listener : listeners)
                    for (Method method : listener.getClass().getMethods()) {
                        SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                        // Forge checks handlers when they are registered and rejects any that do
                        // not take exactly one argument; this stub checks nothing until post.
                        if (subscribe != null && subscribe.priority() == priority && method.getParameterTypes()[0].isInstance(event))
                            method.invoke(listener, event);
                    }
        }
    }
}
