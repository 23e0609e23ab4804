// Stand-in for the B4J core runtime's List: a wrapper of a java.util.List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private final java.util.List<Object> list = new ArrayList<>();

    public java.util.List<Object> getObject() {
        return list;
    }
}
