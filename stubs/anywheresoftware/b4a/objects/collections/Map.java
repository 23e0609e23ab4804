// Stand-in for the B4J core runtime's Map: a wrapper of a java.util.Map.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
    private final java.util.Map<Object, Object> map = new LinkedHashMap<>();

    public java.util.Map<Object, Object> getObject() {
        return map;
    }
}
