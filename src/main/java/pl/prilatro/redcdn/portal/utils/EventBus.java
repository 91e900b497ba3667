/*
 * Thin wrapper around greenrobot's process-default bus that adds debug logging on register,
 * unregister and post. The constructor installs the default bus with a Timber-backed logger and
 * subscriber exceptions swallowed, then keeps a reference to it. installDefaultEventBus throws if
 * a default already exists, so only one instance can be constructed; getInstance hands out the
 * EventBus_ singleton.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.Context;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

import timber.log.Timber;

public class EventBus {

    private final org.greenrobot.eventbus.EventBus bus;

    public EventBus() {
        org.greenrobot.eventbus.EventBus.builder()
                .throwSubscriberException(false)
                .logger(getLogger())
                .installDefaultEventBus();

        this.bus = org.greenrobot.eventbus.EventBus.getDefault();
    }

    /**
     * Maps java.util.logging levels onto Timber: SEVERE and WARNING go to warn, INFO to info and
     * everything else to debug. Any message with a throwable goes to error whatever its level.
     */
    private Logger getLogger() {
        return new Logger() {
            @Override
            public void log(Level level, String msg) {
                if (Level.SEVERE.equals(level) || Level.WARNING.equals(level)) {
                    Timber.w(msg);
                } else if (Level.INFO.equals(level)) {
                    Timber.i(msg);
                } else {
                    Timber.d(msg);
                }
            }

            @Override
            public void log(Level level, String msg, Throwable th) {
                Timber.e(th, msg);
            }
        };
    }

    public void register(Object subscriber) {
        Timber.d("register: %s", subscriber.getClass().getSimpleName());

        // greenrobot throws when a subscriber registers twice, so this check turns repeat calls
        // into no-ops.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        Timber.d("unregister: %s", subscriber.getClass().getSimpleName());

        bus.unregister(subscriber);
    }

    public void post(Object event) {
        // A null event throws NullPointerException from getClass before reaching the bus.
        Timber.d("POST: %s", event.getClass().getSimpleName());

        bus.post(event);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public static EventBus getInstance(Context context) {
        return EventBus_.getInstance_(context);
    }
}
