package com.calvobex.wtupdated.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the one app-wide event bus.
 */
public final class EventBusHolder {
    private static final EventBusHolder BUS = new EventBusHolder();

    private EventBusHolder() {
    }

    public static EventBusHolder getBus() {
        return BUS;
    }

    /**
     * Registers the subscriber.
     */
    public void n(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /**
     * Unregisters the subscriber.
     */
    public void p(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
