/*
 * Wraps a Leaflet rectangle built from two corner points or from a bounds object, with methods to
 * read its bounds, restyle it and set a tooltip. Every initialize variant stores the new rectangle
 * in _rectangleobject. Only _initialize sets up the runtime context and creates _l, so it has to
 * run before the others.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;

import com.ab.banano.BANano;
import com.ab.banano.BANanoObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bananoleafletrectangle extends B4AClass.ImplB4AClass implements BA.SubDelegator{
      
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.bananoleafletrectangle", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bananoleafletrectangle.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public BANano _banano = null;
    /**
     * Leaflet rectangle behind this wrapper.
     */
    public BANanoObject _rectangleobject = null;
    public BANanoObject _l = null;
    public modleaflet _modleaflet = null;
   
	
	public String _class_globals() throws Exception{
_banano = new BANano();
_rectangleobject = new BANanoObject();
_l = new BANanoObject();
return "";
}
public b4j.example.bananoleafletlatlngbounds  _getbounds() throws Exception{
b4j.example.bananoleafletlatlngbounds _bounds = null;
_bounds = new b4j.example.bananoleafletlatlngbounds();
// Returns Leaflet's own bounds of the rectangle, wrapped in a new bounds wrapper on each call.
_bounds._latlngboundsobject = _rectangleobject.RunMethod("getBounds",(Object)(__c.Null));
return _bounds;
}
public String _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
Object _latlngs = null;
// Both corners are at latitude 0, longitude 0, so the default rectangle has no area until it is
// replaced.
_latlngs = new Object[]{(Object)(new Object[]{(Object)(0),(Object)(0)}),(Object)(new Object[]{(Object)(0),(Object)(0)})};
_l.Initialize("L");
_rectangleobject = _l.RunMethod("rectangle",new Object[]{(Object)(_latlngs)});
return "";
}
public String _initialize2(double _lat1,double _lng1,double _lat2,double _lng2) throws Exception{
Object _latlngs = null;
// Corners are passed as two latitude, longitude arrays. For example, (10, 20) and (12, 25) span
// latitudes 10 to 12 and longitudes 20 to 25.
_latlngs = new Object[]{(Object)(new Object[]{(Object)(_lat1),(Object)(_lng1)}),(Object)(new Object[]{(Object)(_lat2),(Object)(_lng2)})};
_l.Initialize("L");
_rectangleobject = _l.RunMethod("rectangle",new Object[]{(Object)(_latlngs)});
return "";
}
public String _initialize3(b4j.example.bananoleafletlatlng _latlng1,b4j.example.bananoleafletlatlng _latlng2) throws Exception{
Object _latlngs = null;
// The point objects are taken directly from the two latlng wrappers and used as opposite corners.
_latlngs = new Object[]{(Object)(_latlng1._latlngobject),(Object)(_latlng2._latlngobject)};
_l.Initialize("L");
_rectangleobject = _l.RunMethod("rectangle",new Object[]{(Object)(_latlngs)});
return "";
}
public String _initialize4(b4j.example.bananoleafletlatlngbounds _bounds) throws Exception{
_l.Initialize("L");
_rectangleobject = _l.RunMethod("rectangle",new Object[]{(Object)(_bounds._latlngboundsobject)});
return "";
}
/**
 * JSON.parse turns text such as {"color":"red","weight":2} into an object for setStyle; text that
 * is not valid JSON makes the parse throw.
 */
public String _setstyle(String _style) throws Exception{
 // the style is given as a JSON string
_rectangleobject.RunMethod("setStyle",_banano.RunJavascriptMethod("JSON.parse",__c.ArrayToList(new Object[]{(Object)(_style)})));
return "";
}
/**
 * As with the marker, non-empty text binds a tooltip to the rectangle.
 */
public String _settooltip(String _txt) throws Exception{
 // an empty text removes the tooltip
if ((_txt).equals("")) { 
_rectangleobject.RunMethod("unbindTooltip",(Object)(__c.Null));
 }else {
_rectangleobject.RunMethod("bindTooltip",(Object)(_txt));
 };
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
