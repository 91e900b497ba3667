// Stand-in for the Lingver library (com.yariksoffice.lingver): no registry reachable here serves it,
// so this small replacement does its work for the app: it sets the app's language, keeps it in a
// store, and applies it again to each activity and after each configuration change.
package com.yariksoffice.lingver.store;

import java.util.Locale;

/** Keeps the chosen locale in memory only (the device locale until one is chosen). */
public class InMemoryLocaleStore {
    private Locale locale = Locale.getDefault();

    public Locale getLocale() {
        return locale;
    }

    public void persistLocale(Locale locale) {
        this.locale = locale;
    }
}
