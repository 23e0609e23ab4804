// Stand-in for the B4J core runtime's BA: the subs of a class keyed by name, and running them.
package anywheresoftware.b4a;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public abstract class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public HashMap<String, Method> htSubs;
    protected Object eventsTarget;

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /**
     * This stub always returns false, so innerInitialize always raises class_globals; the real
     * runtime answers whether it is running in its debug shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static int switchObjectToInt(Object test, Object... values) {
        return Arrays.asList(values).indexOf(test);
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(), m);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = htSubs.get(event.toLowerCase());
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        try {
            return m.invoke(eventsTarget, params);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
