/*
 * Holds shared module state for the Leaflet wrappers: a BANano instance and the six tile layer
 * type codes that bananoleaflettilelayer switches on. The codes are 0 until _process_globals sets
 * them to 1 through 6, so it must run before any tile layer is built.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.StandardBA;
import anywheresoftware.b4a.keywords.Common;

import com.ab.banano.BANano;

public class modleaflet {
public static modleaflet mostCurrent = new modleaflet();
public static BA ba;
    static {
        
    	// Created when the class is first loaded. In shell mode the runtime is told about the
    	// module through the SHELL and CREATE events.
    	ba = new StandardBA("b4j.example", "b4j.example.modleaflet", null);
		ba.loadHtSubs(modleaflet.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.modleaflet", ba);
		}
		
    }

	public static Common __c;
	public static BANano _banano = null;
	public static int _tilelayertype_openstreetmap = 0;
	public static int _tilelayertype_googlemaproadmap = 0;
	public static int _tilelayertype_googlemapsatellite = 0;
	public static int _tilelayertype_googlemaphybrid = 0;
	public static int _tilelayertype_googlemapterrain = 0;
	public static int _tilelayertype_custom = 0;
	
	
	/**
	 * Returns the class itself as the module's object.
	 */
	public static java.lang.Class<?> getObject() {
		return modleaflet.class;
	}

	
	public static String  _process_globals() throws Exception{
_banano = new BANano();
// Codes 1 to 6 follow the same order as the tile layer switch cases 0 to 5.
_tilelayertype_openstreetmap = (int) (1);
_tilelayertype_googlemaproadmap = (int) (2);
_tilelayertype_googlemapsatellite = (int) (3);
_tilelayertype_googlemaphybrid = (int) (4);
_tilelayertype_googlemapterrain = (int) (5);
_tilelayertype_custom = (int) (6);
return "";
}
}
