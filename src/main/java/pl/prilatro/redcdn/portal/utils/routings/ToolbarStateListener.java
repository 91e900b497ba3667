package pl.prilatro.redcdn.portal.utils.routings;

/**
 * ToolbarStateListener defines the toolbar state of a screen.
 */
public interface ToolbarStateListener {

    /**
     * Whether the toolbar logo should be displayed.
     *
     * @return {@code true} to display the logo
     */
    boolean displayToolbarLogo();

    /**
     * Method which returns final (contextual) title.
     *
     * @return {@link String}
     */
    String getTitle();

    /**
     * Whether the title overlay should be hidden.
     *
     * @return {@code true} to hide the title overlay
     */
    boolean hideTitleOverlay();
}
