/*
 * Signals that sections changed by posting a Changed event on the inherited bus.
 */
package pl.prilatro.redcdn.portal.managers;

public class VodSectionsProvider extends BaseSectionsProvider {

    @Override
    protected void notifyChanged() {
        bus.post(new Changed());
    }

    protected void setup() {

    }

    public class Changed {

    }
}
