package com.caldanor.liaoyang.model.rxbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus. register finds the object's public @Subscribe methods (inherited ones
 * too) that take one IEvent parameter; post calls, on the posting thread, every registered method
 * whose parameter type accepts the event's class.
 */
public class BusManager {

    private static final IBus BUS = new ReflectBus();

    public static IBus getBus() {
        return BUS;
    }

    static class ReflectBus implements IBus {

        private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

        @Override
        public synchronized void register(Object object) {
            if (object == null || subscribers.containsKey(object)) {
                return;
            }
            List<Method> methods = new ArrayList<>();
            for (Method m : object.getClass().getMethods()) {
                Class<?>[] params = m.getParameterTypes();
                if (m.isAnnotationPresent(Subscribe.class) && params.length == 1
                        && IEvent.class.isAssignableFrom(params[0])) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
            subscribers.put(object, methods);
        }

        @Override
        public synchronized void unregister(Object object) {
            subscribers.remove(object);
        }

        @Override
        public void post(IEvent event) {
            if (event == null) {
                return;
            }
            List<Map.Entry<Object, List<Method>>> targets;
            synchronized (this) {
                targets = new ArrayList<>(subscribers.entrySet());
            }
            for (Map.Entry<Object, List<Method>> entry : targets) {
                if (!isRegistered(entry.getKey())) {
                    continue;
                }
                for (Method m : entry.getValue()) {
                    if (m.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                        invoke(m, entry.getKey(), event);
                    }
                }
            }
        }

        private synchronized boolean isRegistered(Object object) {
            return subscribers.containsKey(object);
        }

        @Override
        public void postSticky(IEvent event) {
            post(event);
        }

        private void invoke(Method m, Object target, IEvent event) {
            try {
                m.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
