/*
 * Wraps a single Leaflet marker so it can be placed on a map, given a popup or tooltip, and bound
 * to events. _initialize sets up the runtime context and _l. The other initialize variants only
 * rebind _l and then create or adopt the marker in _markerobject, so they need _l to exist from
 * that setup. The map and cluster group wrappers read _markerobject directly when adding or
 * removing the marker.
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

public class bananoleafletmarker extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.bananoleafletmarker", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bananoleafletmarker.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public BANano _banano = null;
    /**
     * Leaflet marker behind this wrapper; each initialize variant replaces it.
     */
    public BANanoObject _markerobject = null;
    public BANanoObject _l = null;
    public modleaflet _modleaflet = null;
   
	
	/**
	 * Names are lowercased as in the map wrapper, and the handler is bound on the marker object
	 * itself.
	 */
	public String  _bindevent(String _eventname,Object _nameobject,String _eventfunction) throws Exception{
_banano.ToElement(_markerobject).On(_eventname.toLowerCase(),_nameobject,_eventfunction.toLowerCase());
return "";
}
public String _class_globals() throws Exception{
_banano = new BANano();
_markerobject = new BANanoObject();
_l = new BANanoObject();
return "";
}
public b4j.example.bananoleafletlatlngbounds  _getbounds() throws Exception{
b4j.example.bananoleafletlatlngbounds _latlngbounds = null;
_latlngbounds = new b4j.example.bananoleafletlatlngbounds();
// Builds bounds from a one-point list, so the box has zero area and both corners sit on the
// marker's position.
_latlngbounds._latlngboundsobject = _l.RunMethod("latLngBounds",new Object[]{(Object)(new Object[]{_markerobject.RunMethod("getLatLng",(Object)(__c.Null))})});
return _latlngbounds;
}
public b4j.example.bananoleafletlatlng  _getlatlng() throws Exception{
b4j.example.bananoleafletlatlng _latlng = null;
_latlng = new b4j.example.bananoleafletlatlng();
// Wraps the marker's position as read at the time of the call.
_latlng._latlngobject = _markerobject.RunMethod("getLatLng",(Object)(__c.Null));
return _latlng;
}
public String _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_l.Initialize("L");
// Default marker at latitude 0, longitude 0 until it is moved.
_markerobject = _l.RunMethod("marker",new Object[]{(Object)(new Object[]{(Object)(0),(Object)(0)})});
return "";
}
public String _initialize2(double _lat,double _lng) throws Exception{
_l.Initialize("L");
// The pair is passed as a plain array, which Leaflet accepts as a latitude, longitude point.
_markerobject = _l.RunMethod("marker",new Object[]{(Object)(new Object[]{_lat,_lng})});
return "";
}
public String _initialize3(b4j.example.bananoleafletlatlng _latlng) throws Exception{
_l.Initialize("L");
_markerobject = _l.RunMethod("marker",_latlng._latlngobject);
return "";
}
public String _initialize4(Object _marker) throws Exception{
_l.Initialize("L");
// Adopts an existing marker object. The cast throws ClassCastException if the argument is not a
// BANanoObject.
_markerobject = (com.ab.banano.BANanoObject) _marker;
return "";
}
public String _setautopan(boolean _autopan) throws Exception{
// Writes straight into the marker's options object instead of calling a Leaflet method.
_markerobject.GetField("options").SetField("autoPan",(Object)(_autopan));
return "";
}
public String _setdraggable(boolean _draggable) throws Exception{
_markerobject.GetField("options").SetField("draggable",(Object)(_draggable));
return "";
}
public String _setpopup(String _html) throws Exception{
 // an empty text removes the popup
if ((_html).equals("")) { 
_markerobject.RunMethod("unbindPopup",(Object)(__c.Null));
 }else {
// Any non-empty text, HTML markup included, becomes the popup content.
_markerobject.RunMethod("bindPopup",(Object)(_html));
 };
return "";
}
public String _settooltip(String _txt) throws Exception{
 // an empty text removes the tooltip
if ((_txt).equals("")) { 
_markerobject.RunMethod("unbindTooltip",(Object)(__c.Null));
 }else {
_markerobject.RunMethod("bindTooltip",(Object)(_txt));
 };
return "";
}
public String  _unbindevent(String _eventname,Object _nameobject,String _eventfunction) throws Exception{
_banano.ToElement(_markerobject).Off(_eventname.toLowerCase());
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
