/*
 * Wraps a Leaflet feature group. _initialize sets up the runtime glue and resets the fields
 * through class_globals. It then points _l at the global L and stores the result of
 * L.featureGroup() in _featuregroupobject, which callers add to a map.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;

import com.ab.banano.BANanoObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bananoleafletfeaturegroup extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 
	/**
	 * Shared by every instance: it is loaded on the first innerInitialize and handed to each later
	 * instance's ba.
	 */
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.bananoleafletfeaturegroup", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bananoleafletfeaturegroup.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public BANanoObject _featuregroupobject = null;
    public BANanoObject _l = null;
   
	
	public String _class_globals() throws Exception{
_featuregroupobject = new BANanoObject();
_l = new BANanoObject();
return "";
}
public String _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_l.Initialize("L");
// __c is never assigned, but Null is static, so reading it through the null reference does not
// throw.
_featuregroupobject = _l.RunMethod("featureGroup",(Object)(__c.Null));
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
