/*
 * Declares one method, handleBack, which returns a boolean to its caller.
 */
package pl.prilatro.redcdn.portal.models;

public interface NaviBackAware {
    boolean handleBack();
}
