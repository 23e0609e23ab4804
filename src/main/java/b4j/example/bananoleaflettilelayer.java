/*
 * Creates a Leaflet tile layer whose tile URL template is chosen from a layer type code defined in
 * modleaflet. _initialize sets up the runtime context, picks the OpenStreetMap type and builds the
 * layer. _initialize2 stores a caller-given type and builds the layer the same way. _init does the
 * building, and the map wrapper's _addtilelayer later adds _tilelayerobject to a map.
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

public class bananoleaflettilelayer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new StandardBA("b4j.example", "b4j.example.bananoleaflettilelayer", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bananoleaflettilelayer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public BANano _banano = null;
    public BANanoObject _tilelayerobject = null;
    /**
     * Layer type code, compared against the modleaflet constants in _init.
     */
    public int _ilayertype = 0;
    public BANanoObject _l = null;
    public modleaflet _modleaflet = null;
   
	
	public String _class_globals() throws Exception{
_banano = new BANano();
_tilelayerobject = new BANanoObject();
_ilayertype = (int) (0);
_l = new BANanoObject();
return "";
}
public int  _getlayertype() throws Exception{
return _ilayertype;
}
public String _init() throws Exception{
// The template starts empty, so any type without a case that fills it keeps an empty template.
String _tilelayerurl = "";
int _tilelayeroptions = 0;
_tilelayerurl = "";
_tilelayeroptions = (int) (0);
 // the case index follows the order of the modleaflet layer type constants
switch (BA.switchObjectToInt(_ilayertype,modleaflet._tilelayertype_openstreetmap,modleaflet._tilelayertype_googlemaproadmap,modleaflet._tilelayertype_googlemapsatellite,modleaflet._tilelayertype_googlemaphybrid,modleaflet._tilelayertype_googlemapterrain,modleaflet._tilelayertype_custom)) {
// switchObjectToInt returns the position of the first constant equal to the type, or -1 when
// nothing matches. With the constants set to 1 through 6, type 3 lands in case 2 and type 7 goes
// to default.
case 0:
if ((_tilelayerurl).equals("")) { 
_tilelayerurl = "http://{s}.tile.osm.org/{z}/{x}/{y}.png";};
 break;
case 1:
if ((_tilelayerurl).equals("")) { 
_tilelayerurl = "http://{s}.google.com/vt/lyrs=m&x={x}&y={y}&z={z}";};
 break;
case 2:
if ((_tilelayerurl).equals("")) { 
_tilelayerurl = "http://{s}.google.com/vt/lyrs=s&x={x}&y={y}&z={z}";};
 break;
case 3:
if ((_tilelayerurl).equals("")) { 
_tilelayerurl = "http://{s}.google.com/vt/lyrs=s,h&x={x}&y={y}&z={z}";};
 break;
case 4:
if ((_tilelayerurl).equals("")) { 
_tilelayerurl = "http://{s}.google.com/vt/lyrs=p&x={x}&y={y}&z={z}";};
 break;
// The custom type, like any unknown type, leaves the template empty.
case 5:
 break;
default: 
 break;
}
;
// The layer is created with the selected template and an options argument of 0.
_tilelayerobject = _l.RunMethod("tileLayer",new Object[]{(Object)(_tilelayerurl),(Object)(_tilelayeroptions)});
return "";
}
public String _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_l.Initialize("L");
// Default type; its value is whatever modleaflet's _process_globals has stored.
_ilayertype = modleaflet._tilelayertype_openstreetmap;
_init();
return "";
}
public String _initialize2(int _layertype) throws Exception{
_l.Initialize("L");
_ilayertype = _layertype;
_init();
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
