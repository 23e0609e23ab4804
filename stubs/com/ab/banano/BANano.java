// Stand-in for the BANano runtime: instead of a browser, one headless HtmlUnit page (about:blank) that runs
// real Leaflet 1.9.4 and Leaflet.markercluster 1.4.1 from their webjars; every call is handed on to it.
// Nothing is fetched: the page's web connection answers every request with 404.
package com.ab.banano;

import anywheresoftware.b4a.objects.collections.List;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.htmlunit.MockWebConnection;
import org.htmlunit.WebClient;
import org.htmlunit.corejs.javascript.Context;
import org.htmlunit.corejs.javascript.ContextAction;
import org.htmlunit.corejs.javascript.ScriptRuntime;
import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.ScriptableObject;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.javascript.JavaScriptEngine;

public class BANano {
    private static WebClient client;
    static Scriptable window;

    static synchronized <T> T js(ContextAction<T> action) {
        if (client == null) {
            try {
                client = new WebClient();
                MockWebConnection none = new MockWebConnection();
                none.setDefaultResponse("", 404, "Not Found", "text/plain");
                client.setWebConnection(none);
                HtmlPage page = client.getPage("about:blank");
                for (String s : new String[] {"leaflet/1.9.4/dist/leaflet-src.js", "leaflet-markercluster/1.4.1/leaflet.markercluster-src.js"})
                    page.executeJavaScript(new String(BANano.class.getResourceAsStream("/META-INF/resources/webjars/" + s).readAllBytes(), StandardCharsets.UTF_8));
                window = page.getEnclosingWindow().getScriptableObject();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
        return ((JavaScriptEngine) client.getJavaScriptEngine()).getContextFactory().call(action);
    }

    // Java arrays become JavaScript arrays, maps objects; a BANanoObject passes as the value it wraps
    static Object toJs(Context cx, Object v) {
        if (v instanceof BANanoObject) return ((BANanoObject) v).value;
        if (v instanceof Scriptable) return v;
        if (v instanceof Object[]) return cx.newArray(window, args(cx, (Object[]) v));
        if (v instanceof Map) {
            Scriptable o = cx.newObject(window);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) ScriptableObject.putProperty(o, String.valueOf(e.getKey()), toJs(cx, e.getValue()));
            return o;
        }
        return v;
    }

    static Object[] args(Context cx, Object[] values) {
        Object[] r = new Object[values.length];
        for (int i = 0; i < r.length; i++) r[i] = toJs(cx, values[i]);
        return r;
    }

    public BANanoElement GetElement(String selector) {
        return new BANanoElement(new BANanoObject("document").RunMethod("querySelector", selector).value);
    }

    public BANanoElement ToElement(BANanoObject object) {
        return new BANanoElement(object.value);
    }

    public String TypeOf(Object value) {
        return ScriptRuntime.typeof(value instanceof BANanoObject ? ((BANanoObject) value).value : value);
    }

    public String UNDEFINED() {
        return "undefined";
    }

    // calls a global function such as "JSON.parse" with the list's items
    public BANanoObject RunJavascriptMethod(String name, List params) {
        int dot = name.lastIndexOf('.');
        BANanoObject owner = new BANanoObject(dot < 0 ? "window" : name.substring(0, dot));
        return owner.RunMethod(name.substring(dot + 1), params.getObject().toArray());
    }
}
