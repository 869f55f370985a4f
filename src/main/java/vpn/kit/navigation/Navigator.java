package vpn.kit.navigation;

/**
 * Routes between the app's screens; the dashboard's status callbacks each map to one route.
 */
public interface Navigator {
    /**
     * Routes take no arguments; the status callback alone picks the screen.
     */
    void navigateToReady();

    void navigateToError();

    void navigateToStart();

    void navigateToStop();
}
