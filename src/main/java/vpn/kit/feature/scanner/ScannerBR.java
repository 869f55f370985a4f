/*
 * Field ids for binding change notices: 0 stands for all fields, 1 for the view model.
 */
package vpn.kit.feature.scanner;

public class ScannerBR {
   public static final int ALL = 0;
   public static final int VIEW_MODEL = 1;
}
