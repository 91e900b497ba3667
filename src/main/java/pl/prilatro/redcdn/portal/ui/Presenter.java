package pl.prilatro.redcdn.portal.ui;

/**
 * Pairs a presenter with a view of type UI between attach and detach.
 */
public interface Presenter<UI> {

    void attach(UI view);

    void detach();
}
