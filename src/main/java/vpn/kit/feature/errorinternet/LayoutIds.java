package vpn.kit.feature.errorinternet;

/**
 * Binding variable ids of this module.
 */
public class LayoutIds {
    /**
     * Id of the viewModel variable, passed on when setViewModel reports a change.
     */
    public static final int variableId;

    static {
        variableId = 1;
    }
}
