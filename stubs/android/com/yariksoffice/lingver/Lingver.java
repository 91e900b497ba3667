// Stand-in for the Lingver library (com.yariksoffice.lingver): no registry reachable here serves it,
// so this small replacement does its work for the app: it sets the app's language, keeps it in a
// store, and applies it again to each activity and after each configuration change.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.yariksoffice.lingver.store.InMemoryLocaleStore;

import java.util.Locale;

/**
 * Holds the app's locale: setLocale stores it, makes it the default locale and puts it in the
 * resources' configuration, so strings and formats follow it. It is applied again to every
 * activity created and after every configuration change.
 */
public class Lingver {
    private static Lingver instance;

    private final InMemoryLocaleStore store;

    private Lingver(InMemoryLocaleStore store) {
        this.store = store;
    }

    public static Lingver init(Application application, InMemoryLocaleStore store) {
        final Lingver lingver = new Lingver(store);
        instance = lingver;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.apply(activity, lingver.getLocale());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                lingver.apply(application, lingver.getLocale());
            }

            @Override
            public void onLowMemory() {
            }
        });
        lingver.apply(application, store.getLocale());
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver is not initialized: call Lingver.init first");
        }
        return instance;
    }

    public Locale getLocale() {
        return store.getLocale();
    }

    /** Sets the app's language (an ISO 639 code such as "pl"). */
    public void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        store.persistLocale(locale);
        apply(context, locale);
    }

    private void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext != context) {
            update(appContext.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void update(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (locale.equals(configuration.locale)) {
            return;
        }
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
