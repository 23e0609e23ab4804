// Stand-in for the BANano runtime's BANanoElement: a DOM element (or, for events, a Leaflet object)
// of the HtmlUnit page (see BANano).
package com.ab.banano;

import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.htmlunit.corejs.javascript.BaseFunction;
import org.htmlunit.corejs.javascript.Context;
import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.ScriptableObject;
import org.htmlunit.corejs.javascript.Undefined;

public class BANanoElement {
    // the listeners that On added, by the object they were added to: {event, function}
    private static final Map<Object, List<Object[]>> added = new IdentityHashMap<>();
    private final Object element;

    BANanoElement(Object element) {
        this.element = element;
    }

    public BANanoObject ToObject() {
        return new BANanoObject(element);
    }

    public BANanoElement Append(String html) {
        ToObject().RunMethod("insertAdjacentHTML", new Object[] {"beforeend", html});
        return this;
    }

    // the child elements; the library asks only for all of them ("")
    public BANanoElement[] Children(String selector) {
        Scriptable list = (Scriptable) ToObject().GetField("children").value;
        return BANano.js(cx -> {
            BANanoElement[] r = new BANanoElement[((Number) ScriptableObject.getProperty(list, "length")).intValue()];
            for (int i = 0; i < r.length; i++) r[i] = new BANanoElement(ScriptableObject.getProperty(list, i));
            return r;
        });
    }

    public void Empty() {
        ToObject().SetField("innerHTML", "");
    }

    // the style is a JSON string of CSS properties
    public void SetStyle(String json) {
        BANanoObject style = ToObject().GetField("style");
        Scriptable props = (Scriptable) new BANano().RunJavascriptMethod("JSON.parse", Common.ArrayToList(new Object[] {json})).value;
        for (Object id : BANano.js(cx -> props.getIds())) style.SetField(id.toString(), BANano.js(cx -> ScriptableObject.getProperty(props, id.toString())));
    }

    // when the event fires, the handler's sub (method "_" + sub, a static one for a module's class) runs with the event
    public void On(String event, Object handler, String sub) throws Exception {
        Method m = (handler instanceof Class ? (Class<?>) handler : handler.getClass()).getMethod("_" + sub, BANanoObject.class);
        BaseFunction f = new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                try {
                    m.invoke(handler, new BANanoObject(args.length > 0 ? args[0] : Undefined.instance));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                return Undefined.instance;
            }
        };
        f.setParentScope(BANano.window);
        f.setPrototype(ScriptableObject.getFunctionPrototype(BANano.window));
        ToObject().RunMethod("addEventListener", new Object[] {event, f});
        added.computeIfAbsent(element, k -> new ArrayList<>()).add(new Object[] {event, f});
    }

    // removes what On added for the event, and nothing else
    public void Off(String event) {
        List<Object[]> l = added.getOrDefault(element, new ArrayList<>());
        for (Object[] e : l) if (e[0].equals(event)) ToObject().RunMethod("removeEventListener", e);
        l.removeIf(e -> e[0].equals(event));
    }
}
