/*
 * Runs a demo map. Process globals are set once, then _appstart builds an 800 by 600 map and adds
 * a tile layer, two plain markers, a cluster group with two more markers and a rectangle over
 * latitude 51.5 to 53.5 and longitude 3.5 to 7.0. It fits the view to that rectangle and logs what
 * Leaflet then reports. Each wrapper gets _initialize(ba) before any other call, because that call
 * runs class_globals and replaces the wrapper's fields.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;

import com.ab.banano.BANano;

public class main {
public static BA ba;
    static {
		// A null target suits main's subs: they are static, so reflection can invoke them without
		// an instance.
		ba = new StandardBA("b4j.example", "b4j.example.main", null);
		ba.loadHtSubs(main.class);
    }

    private static boolean processGlobalsRun;
    public static void initializeProcessGlobals() throws Exception {
        if (main.processGlobalsRun == false) {
	        main.processGlobalsRun = true;
		    main._process_globals();
modleaflet._process_globals();
        }
    }
    public static void main(String[] args) throws Exception{
        initializeProcessGlobals();
        _appstart(args);
    }

	public static Common __c = null;
	public static BANano _banano = null;

public static String  _appstart(String[] _args) throws Exception{
bananoleafletmap _map = null;
bananoleaflettilelayer _tilelayer = null;
bananoleafletmarkerclustergroup _cluster = null;
bananoleafletrectangle _rectangle = null;
_map = new bananoleafletmap();
_map._initialize(ba,"");
 // Leaflet reads the container's size once: read it again after the style gives it one
_map._setstyle("{\"width\":\"800px\",\"height\":\"600px\"}");
_map._mapobject.RunMethod("invalidateSize",(Object)(__c.Null));
_tilelayer = new bananoleaflettilelayer();
_tilelayer._initialize(ba);
// By the test's table this is type 3, the lyrs=s address, which the log below prints.
_tilelayer._initialize2(modleaflet._tilelayertype_googlemapsatellite);
_map._addtilelayer(_tilelayer);
_map._addmarker(_newmarker(52.3676,4.9041,"Amsterdam"));
_map._addmarker(_newmarker(51.9244,4.4777,"Rotterdam"));
_cluster = new bananoleafletmarkerclustergroup();
_cluster._initialize(ba);
_cluster._addmarker(_newmarker(52.0907,5.1214,"Utrecht"));
_cluster._addmarker(_newmarker(52.0116,4.3571,"Delft"));
_map._addmarkerclustergroup(_cluster);
_rectangle = new bananoleafletrectangle();
_rectangle._initialize(ba);
_rectangle._initialize2(51.5,3.5,53.5,7.0);
_rectangle._setstyle("{\"color\":\"#ff7800\",\"weight\":1}");
_rectangle._rectangleobject.RunMethod("addTo",(Object)(_map._mapobject));
_map._fitbounds(_rectangle._getbounds());
__c.Log("centre: "+_map._mapobject.RunMethod("getCenter",(Object)(__c.Null)).RunMethod("toString",(Object)(__c.Null)).getResult());
__c.Log("zoom: "+_map._mapobject.RunMethod("getZoom",(Object)(__c.Null)).getResult());
__c.Log("bounds: "+_map._getbounds()._latlngboundsobject.RunMethod("toBBoxString",(Object)(__c.Null)).getResult());
__c.Log("tile layer type "+_tilelayer._getlayertype()+": "+_tilelayer._tilelayerobject.GetField("_url").getResult());
// Counts the own keys of Leaflet's internal _layers object on the map.
__c.Log("layers on the map: "+_banano.RunJavascriptMethod("Object.keys",__c.ArrayToList(new Object[]{(Object)(_map._mapobject.GetField("_layers"))})).GetField("length").getResult());
return "";
}
public static bananoleafletmarker  _newmarker(double _lat,double _lng,String _name) throws Exception{
bananoleafletmarker _marker = null;
_marker = new bananoleafletmarker();
_marker._initialize(ba);
_marker._initialize2(_lat,_lng);
_marker._setpopup("<b>"+_name+"</b>");
_marker._settooltip(_name);
return _marker;
}
public static String  _process_globals() throws Exception{
_banano = new BANano();
return "";
}
}
