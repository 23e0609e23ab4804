// Stand-in for the B4J core runtime's keywords (Null, Log, CreateMap, ArrayToList).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.Arrays;

public class Common {
    public static final Object Null = null;

    public static void Log(String message) {
        System.out.println(message);
    }

    public static Map createMap(Object[] data) {
        Map m = new Map();
        for (int i = 0; i < data.length; i += 2) m.getObject().put(data[i], data[i + 1]);
        return m;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.getObject().addAll(Arrays.asList(array));
        return l;
    }
}
