/*
 * Unit tests, run without Robolectric, on the bus returned by BusManager.getBus. Listener objects
 * record each delivery as a string in their calls list, and the tests count or look up those
 * strings. Each test registers objects through register, which also records them, so tearDown can
 * unregister every one and no listener from one test sees another test's posts.
 */
package com.caldanor.liaoyang.core;

import static org.junit.Assert.assertEquals;

import com.caldanor.liaoyang.model.rxbus.BusManager;
import com.caldanor.liaoyang.model.rxbus.IBus;
import com.caldanor.liaoyang.model.rxbus.IEvent;
import com.caldanor.liaoyang.model.rxbus.Subscribe;
import com.caldanor.liaoyang.model.rxbus.event.EventHomeTabSwitch;
import com.caldanor.liaoyang.model.rxbus.event.IdentifyEvent;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The bus's dispatch rules: @Subscribe methods get every posted event their parameter type
 * accepts, inherited ones too, synchronously; double registration delivers once; unregistering
 * stops delivery and an unknown object is a no-op.
 */
public class BusTest {

    /**
     * Logs "any:" plus the event's class name for every IEvent, and "identified:" plus the real
     * name for an IdentifyEvent.
     */
    public static class Listener {
        final List<String> calls = new ArrayList<>();

        @Subscribe
        public void any(IEvent e) {
            calls.add("any:" + e.getClass().getSimpleName());
        }

        @Subscribe
        public void identified(IdentifyEvent e) {
            calls.add("identified:" + e.realName);
        }

        public void notAnnotated(IEvent e) {
            calls.add("notAnnotated");
        }
    }

    /**
     * Adds a subscriber for EventHomeTabSwitch and inherits any and identified, so the bus must
     * also scan superclass methods.
     */
    public static class ChildListener extends Listener {
        @Subscribe
        public void tab(EventHomeTabSwitch e) {
            calls.add("tab:" + e.position);
        }
    }

    private final IBus bus = BusManager.getBus();
    private final List<Object> registered = new ArrayList<>();

    /**
     * Registers o and records it for tearDown; returning o with its own type lets tests read calls
     * without a cast.
     */
    private <T> T register(T o) {
        bus.register(o);
        registered.add(o);
        return o;
    }

    @After
    public void tearDown() {
        for (Object o : registered) {
            bus.unregister(o);
        }
    }

    @Test
    public void postReachesEveryMethodWhoseParameterAcceptsTheEvent() {
        Listener l = register(new Listener());
        bus.post(new IdentifyEvent("Zhang"));
        bus.post(new EventHomeTabSwitch(1, 2));
        // 3 calls: IdentifyEvent reaches both any and identified, EventHomeTabSwitch only any. The
        // order within the first post is not fixed, so contains is used; the last entry must come
        // from the second post, which holds only if delivery is synchronous.
        assertEquals(3, l.calls.size());
        assertEquals(true, l.calls.contains("any:IdentifyEvent"));
        assertEquals(true, l.calls.contains("identified:Zhang"));
        assertEquals("any:EventHomeTabSwitch", l.calls.get(2));
    }

    @Test
    public void inheritedSubscribersAreCalled() {
        ChildListener c = register(new ChildListener());
        bus.post(new EventHomeTabSwitch(3, 0));
        // 2 calls: the child's tab and the inherited any; identified does not accept this event
        // type.
        assertEquals(2, c.calls.size());
        assertEquals(true, c.calls.contains("tab:3"));
        assertEquals(true, c.calls.contains("any:EventHomeTabSwitch"));
    }

    @Test
    public void registeringTwiceDeliversOnce() {
        Listener l = register(new Listener());
        // This second registration bypasses register, so tearDown unregisters l only once.
        bus.register(l);
        bus.post(new IdentifyEvent("Li"));
        // 2, not 4: registering the same object again adds no second delivery.
        assertEquals(2, l.calls.size());
    }

    @Test
    public void unregisterStopsDeliveryAndUnknownObjectsAreIgnored() {
        Listener l = register(new Listener());
        bus.unregister(new Object());
        // A new Listener is a different instance, so unregistering it leaves l subscribed.
        bus.unregister(new Listener());
        bus.post(new IdentifyEvent("Wang"));
        assertEquals(2, l.calls.size());
        bus.unregister(l);
        // Unregistering l again, once it is gone, must not throw.
        bus.unregister(l);
        bus.post(new IdentifyEvent("Zhao"));
        assertEquals(2, l.calls.size());
    }

    @Test
    public void objectsWithoutSubscribersCanRegister() {
        // An object with no @Subscribe methods registers, sees a post and unregisters; the test
        // passes if nothing throws.
        Object plain = register(new Object());
        bus.post(new IdentifyEvent("Sun"));
        bus.unregister(plain);
    }
}
