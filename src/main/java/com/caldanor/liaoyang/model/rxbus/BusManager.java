/*
 * Keeps one process-wide ReflectBus behind getBus. Each registered object maps, by identity, to
 * its subscriber methods and to the Application object current when it registered. post copies the
 * subscriber set under the lock, checks each entry again, and invokes the matching methods outside
 * the lock. Handlers can therefore register or unregister while an event is being delivered.
 */
package com.caldanor.liaoyang.model.rxbus;

import com.caldanor.liaoyang.KernelApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus. register finds the object's public @Subscribe methods (inherited ones
 * too) that take one IEvent parameter; post calls, on the posting thread, every registered method
 * whose parameter type accepts the event's class. Registering an object twice changes nothing;
 * unregistering an object that is not registered is a no-op. Subscriptions belong to the app run
 * (Application instance) they were made in.
 */
public class BusManager {

    private static final IBus BUS = new ReflectBus();

    public static IBus getBus() {
        return BUS;
    }

    static class ReflectBus implements IBus {

        private static class Subscription {
            final List<Method> methods;
            final Object run;

            Subscription(List<Method> methods, Object run) {
                this.methods = methods;
                this.run = run;
            }
        }

        /**
         * IdentityHashMap keys by reference, so equal but distinct objects register separately,
         * and no object's equals or hashCode is called.
         */
        private final Map<Object, Subscription> subscribers = new IdentityHashMap<>();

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
                    // Calling setAccessible also lets a public method declared in a non-public
                    // class be invoked.
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
            subscribers.put(object, new Subscription(methods, KernelApplication.getAppContext()));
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
            Object run = KernelApplication.getAppContext();
            List<Object> targets;
            synchronized (this) {
                // Objects registered after this copy miss this event. Ones unregistered meanwhile
                // are skipped, because get then returns null.
                targets = new ArrayList<>(subscribers.keySet());
            }
            for (Object target : targets) {
                Subscription sub;
                synchronized (this) {
                    sub = subscribers.get(target);
                    // An entry made under an earlier Application instance is removed here on the
                    // first post that finds it, and gets no event.
                    if (sub != null && sub.run != run) {
                        subscribers.remove(target);
                        sub = null;
                    }
                }
                if (sub == null) {
                    continue;
                }
                for (Method m : sub.methods) {
                    // Matching uses the handler's declared parameter type. A method taking IEvent
                    // receives every event; one taking a subclass receives only that class and its
                    // subclasses.
                    if (m.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                        invoke(m, target, event);
                    }
                }
            }
        }

        @Override
        public void postSticky(IEvent event) {
            // Delivers the same way as post; nothing is stored for objects that register later.
            post(event);
        }

        private void invoke(Method m, Object target, IEvent event) {
            try {
                m.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // A handler's own unchecked exception or error is rethrown as is, so it reaches
                // the poster and stops delivery to the remaining handlers. A checked one is
                // wrapped in IllegalStateException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
