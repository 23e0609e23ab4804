/*
 * Wraps a Leaflet map that lives inside a page element, so other wrapper classes can attach their
 * layers to it and the caller can move and style the view. One of the initialize methods binds the
 * map to an element through _bindmap, which stores the Leaflet map in _mapobject. The remaining
 * methods act on that object, either by calling a map method such as setView or by handing the map
 * to a layer's addTo. _initialize has to run before the others: it builds the runtime context,
 * runs _class_globals to create _l and _banano, and points _l at the global L.
 */
package b4j.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import com.ab.banano.BANano;
import com.ab.banano.BANanoElement;
import com.ab.banano.BANanoObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bananoleafletmap extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	/**
	 * Sub table shared by every instance of this class. The first instance loads it from the
	 * class, and it is then handed to each later instance's context.
	 */
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is created only once per instance. A second call skips this block
        // but still reruns the globals setup below.
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.bananoleafletmap", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode the globals setup is called through reflection; otherwise it is raised as
        // the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bananoleafletmap.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public BANano _banano = null;
    /**
     * Leaflet map of this wrapper. It is set by _bindmap and used by every view and layer call.
     */
    public BANanoObject _mapobject = null;
    /**
     * Handle to the global L object once _initialize has run; Leaflet factories such as map and
     * latLng are called on it.
     */
    public BANanoObject _l = null;
    public modleaflet _modleaflet = null;
   
	
	/**
	 * Each add method hands the map to the layer's own addTo call, so the layer does the
	 * attaching. The empty string returned carries no result.
	 */
	public String _addfeaturegroup(b4j.example.bananoleafletfeaturegroup _featuregroup) throws Exception{
_featuregroup._featuregroupobject.RunMethod("addTo",(Object)(_mapobject));
return "";
}
public String _addgeojsonlayer(b4j.example.bananoleafletgeojsonlayer _geojsonlayer) throws Exception{
_geojsonlayer._geojsonlayerobject.RunMethod("addTo",(Object)(_mapobject));
return "";
}
public String _addlayergroup(b4j.example.bananoleafletlayergroup _layergroup) throws Exception{
_layergroup._layergroupobject.RunMethod("addTo",(Object)(_mapobject));
return "";
}
public String _addmarker(b4j.example.bananoleafletmarker _marker) throws Exception{
_marker._markerobject.RunMethod("addTo",(Object)(_mapobject));
return "";
}
public String _addmarkerclustergroup(b4j.example.bananoleafletmarkerclustergroup _markerclustergroup) throws Exception{
_markerclustergroup._markerclustergroupobject.RunMethod("addTo",(Object)(_mapobject));
return "";
}
public String _addtilelayer(b4j.example.bananoleaflettilelayer _tilelayer) throws Exception{
_tilelayer._tilelayerobject.RunMethod("addTo",(Object)(_mapobject));
return "";
}
/**
 * Event and function names are lowercased before binding, so Click and click bind the same event.
 */
public String  _bindevent(String _eventname,Object _nameobject,String _eventfunction) throws Exception{
_banano.ToElement(_mapobject).On(_eventname.toLowerCase(),_nameobject,_eventfunction.toLowerCase());
return "";
}
public String _bindmap(BANanoElement _maptarget) throws Exception{
 // the element keeps its map in extraData.storedMap; an existing map is removed before a new one is created
if ((_banano.TypeOf(_maptarget.ToObject().GetField("extraData"))).equals(_banano.UNDEFINED())) { 
// First bind on this element: an empty map object is stored as extraData, so the storedMap lookup
// below reads undefined instead of failing on a missing holder.
Map _m = new Map();
_maptarget.ToObject().SetField("extraData",(Object)(_m.getObject()));
 }
// Reads undefined when no map has been stored on this element yet.
_mapobject = _maptarget.ToObject().GetField("extraData").GetField("storedMap");
if ((_banano.TypeOf(_mapobject)).equals((_banano.UNDEFINED())) == false) { 
// The old map is removed and the element emptied, so the new map starts on a bare container.
_mapobject.RunMethod("remove",(Object)(__c.Null));
_maptarget.Empty();
 }
// The new map is centred on latitude 0, longitude 0 at zoom 5. Callers move it afterwards with the
// setview or panto methods.
_mapobject = _l.RunMethod("map",new Object[]{(Object)(_maptarget.ToObject()),(Object)(__c.createMap(new Object[] {(Object)("center"),(Object)(new Object[]{(Object)(0),(Object)(0)}),(Object)("zoom"),(Object)(5)}).getObject())});
// Stored on the element so that a later bind on the same element finds and removes this map.
_maptarget.ToObject().GetField("extraData").SetField("storedMap",(Object)(_mapobject));
return "";
}
/**
 * Runs during innerInitialize and gives each field a fresh object.
 */
public String _class_globals() throws Exception{
_banano = new BANano();
_mapobject = new BANanoObject();
_l = new BANanoObject();
return "";
}
public String _fitbounds(b4j.example.bananoleafletlatlngbounds _latlngbounds) throws Exception{
_mapobject.RunMethod("fitBounds",(Object)(_latlngbounds._latlngboundsobject));
return "";
}
/**
 * Each call wraps a new bounds object taken from the map's current view, so later pans or zooms
 * are not reflected in it.
 */
public b4j.example.bananoleafletlatlngbounds  _getbounds() throws Exception{
b4j.example.bananoleafletlatlngbounds _latlngbounds = null;
_latlngbounds = new b4j.example.bananoleafletlatlngbounds();
_latlngbounds._latlngboundsobject = _mapobject.RunMethod("getBounds",(Object)(__c.Null));
return _latlngbounds;
}
public String _initialize(anywheresoftware.b4a.BA _ba,String _target) throws Exception{
innerInitialize(_ba);
BANanoElement[] _e = null;
_l.Initialize("L");
// An empty selector falls back to body, so the map is appended to the page body.
if ((_target).equals("")) { 
_target = "body";};
 // the map is bound to a new div appended as the last child of the target
_e = _banano.GetElement(_target).Append("<div />").Children("");
// Children returns every child of the target, so the last entry is the div just appended. With two
// existing children, the new div is at index 2.
_bindmap(_e[_e.length-1]);
return "";
}
public String _initialize2(BANanoElement _target) throws Exception{
_bindmap(_target);
return "";
}
public String _initialize3(String _target) throws Exception{
_bindmap(_banano.GetElement(_target));
return "";
}
public String _panto(double _lat,double _lng) throws Exception{
// The numbers are first turned into a Leaflet latLng. panTo keeps the zoom and only moves the
// centre.
_mapobject.RunMethod("panTo",_l.RunMethod("latLng",new Object[]{(Object)(_lat),(Object)(_lng)}));
return "";
}
public String _panto2(b4j.example.bananoleafletlatlng _latlng) throws Exception{
_mapobject.RunMethod("panTo",_latlng._latlngobject);
return "";
}
public String _removemarker(b4j.example.bananoleafletmarker _marker) throws Exception{
_mapobject.RunMethod("removeLayer",_marker._markerobject);
return "";
}
public String _setstyle(String _style) throws Exception{
// The style string is applied to the map's container element rather than the map object, so it
// sets CSS on the surrounding div.
_banano.ToElement(_mapobject.RunMethod("getContainer",(Object)(__c.Null))).SetStyle(_style);
return "";
}
public String _setview(double _lat,double _lng,int _zoom) throws Exception{
_mapobject.RunMethod("setView",new Object[]{_l.RunMethod("latLng",new Object[]{(Object)(_lat),(Object)(_lng)}),(Object)(_zoom)});
return "";
}
public String _setview2(b4j.example.bananoleafletlatlng _latlng,int _zoom) throws Exception{
_mapobject.RunMethod("setView",new Object[]{(Object)(_latlng._latlngobject),(Object)(_zoom)});
return "";
}
public String _setview3(b4j.example.bananoleafletlatlng _latlng,int _zoom,Object _options) throws Exception{
// The options object is passed through unchanged as setView's third argument.
_mapobject.RunMethod("setView",new Object[]{(Object)(_latlng._latlngobject),(Object)(_zoom),_options});
return "";
}
public String _setzoom(int _zoom) throws Exception{
_mapobject.RunMethod("setZoom",(Object)(_zoom));
return "";
}
public String  _unbindevent(String _eventname,Object _nameobject,String _eventfunction) throws Exception{
_banano.ToElement(_mapobject).Off(_eventname.toLowerCase());
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only records the sender. Every sub name gets SubNotFound, so nothing is run through this path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
