package core.tech.android.scanner;

/**
 * Property ids used by the data binding classes.
 */
public class ScannerConstants {

    /**
     * Must match the field ids the binding checks in its change handlers.
     */
    public static final int FLASH_FIELD;
    public static final int MODE_FIELD;

    static {
        FLASH_FIELD = 0;
        MODE_FIELD = 1;
    }
}
