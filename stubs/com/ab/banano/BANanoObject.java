// Stand-in for the BANano runtime's BANanoObject: wraps a JavaScript value of the HtmlUnit page (see BANano).
package com.ab.banano;

import org.htmlunit.corejs.javascript.Context;
import org.htmlunit.corejs.javascript.ScriptRuntime;
import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.ScriptableObject;
import org.htmlunit.corejs.javascript.Undefined;

public class BANanoObject {
    Object value = Undefined.instance;

    public BANanoObject() {
    }

    BANanoObject(Object value) {
        this.value = value == Scriptable.NOT_FOUND ? Undefined.instance : value;
    }

    // a global such as "L" or "document"
    BANanoObject(String global) {
        Initialize(global);
    }

    public void Initialize(String global) {
        value = BANano.js(cx -> ScriptableObject.getProperty(BANano.window, global));
    }

    // an Object[] is spread into the arguments, null gives none, any other value is the one argument
    public BANanoObject RunMethod(String method, Object params) {
        return BANano.js(cx -> new BANanoObject(ScriptableObject.callMethod(cx, object(cx), method,
                params == null ? new Object[0] : params instanceof Object[] ? BANano.args(cx, (Object[]) params) : new Object[] {BANano.toJs(cx, params)})));
    }

    public BANanoObject GetField(String field) {
        return BANano.js(cx -> new BANanoObject(ScriptableObject.getProperty(object(cx), field)));
    }

    public void SetField(String field, Object v) {
        BANano.js(cx -> {
            ScriptableObject.putProperty(object(cx), field, BANano.toJs(cx, v));
            return null;
        });
    }

    // the wrapped value as Java sees it: undefined as null, JavaScript strings as String
    public Object getResult() {
        return value instanceof CharSequence ? value.toString() : value == Undefined.instance ? null : value;
    }

    private Scriptable object(Context cx) {
        return ScriptRuntime.toObject(cx, BANano.window, value);
    }
}
