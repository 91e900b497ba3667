/*
 * Declares a single callback that supplies the list of in-app destination strings.
 */
package pl.prilatro.redcdn.portal.utils.routings;

import java.util.List;

/**
 * Provides in-app destinations.
 */
public interface InAppDestinationListener {

    List<String> getInAppDestinations();
}
