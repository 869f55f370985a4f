/*
 * Checks equals and hashCode of KeyValuePair, filling its private value field by reflection so
 * pairs with and without a value can be compared.
 */
package vpn.kit.legacy.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class KeyValuePairTest {

    /**
     * Only value is set; every other field keeps what the no-arg constructor gives it.
     */
    private static KeyValuePair pair(String value) throws Exception {
        KeyValuePair pair = new KeyValuePair();
        Field field = KeyValuePair.class.getDeclaredField("value");
        field.setAccessible(true);
        field.set(pair, value);
        return pair;
    }

    @Test
    public void equalWhenKeyAndValueAreEqualOrBothNull() throws Exception {
        assertEquals(new KeyValuePair(), new KeyValuePair());
        assertEquals(32, new KeyValuePair().hashCode());
        // new String gives a distinct instance, so equality and hashing must compare the value's
        // contents, not its reference.
        assertEquals(pair("on"), pair(new String("on")));
        assertEquals(pair("on").hashCode(), pair(new String("on")).hashCode());
        // Both directions are checked, so a value present on one side only must give not-equal
        // whichever side calls equals.
        assertNotEquals(pair("on"), new KeyValuePair());
        assertNotEquals(new KeyValuePair(), pair("on"));
        assertNotEquals(new KeyValuePair(), "pair");
    }
}
