package core.tech.android.scanner.scanmode;

/**
 * How the scanner goes on after a result; CONTINUOUS keeps decoding frames.
 */
public enum ScanMode {
    /**
     * The only mode, and ScannerController's default.
     */
    CONTINUOUS
}
