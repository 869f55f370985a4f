/*
 * Holds a name, an item list and a byte array, exposing them through getters and serving as its
 * own payload.
 */
package vpn.kit.legacy.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BinaryPayload implements Payload {

    /**
     * Shared read-only empty list for the constructor without items.
     */
    private static final List EMPTY = Collections.
            unmodifiableList(new ArrayList());

    private String name;
    private List items;
    private byte[] data;

    public BinaryPayload(String name, List items, byte[] data){
        this.name = name;
        // A read-only view, so the caller's later changes to the list still show through.
        this.items = Collections.unmodifiableList(items);
        this.data = data;
    }

    public BinaryPayload(String name, byte[] data){
        this(name,EMPTY,data);
    }

    public String getName() {
        return name;
    }

    public List getItems() {
        return items;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public BinaryPayload asPayload() {
        return this;
    }

}
