/*
 * Drives the library's wrapper classes against Leaflet and asserts on what the Leaflet objects
 * report back. Process globals are set once before all tests, so main.ba and the modleaflet
 * constants exist. Each test builds its own map or layers through small helpers that call
 * _initialize with main.ba before any other method. Results are compared as Leaflet's own strings,
 * such as LatLng(1, 2) or toBBoxString output, so the expected text follows Leaflet's number
 * formatting. Event tests count the runs of Handler's sub.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.keywords.Common;

import com.ab.banano.BANano;
import com.ab.banano.BANanoObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// each job through the library's classes, as main joins them, checked against what Leaflet then holds
class BANanoLeafletTest {
    @BeforeAll
    static void start() throws Exception {
        main.initializeProcessGlobals();
    }

    /**
     * Must stay public with its one BANanoObject parameter, because the event binding finds and
     * invokes _onevent by reflection; fired counts its runs.
     */
    public static class Handler {
        public int fired;

        public String _onevent(BANanoObject _event) {
            fired++;
            return "";
        }
    }

    /**
     * Follows the fields one by one: field(m, "options", "draggable") reads m.options.draggable,
     * and with no path it returns o's own value.
     */
    static Object field(BANanoObject o, String... path) {
        for (String f : path) o = o.GetField(f);
        return o.getResult();
    }

    static Object call(BANanoObject o, String method, Object arg) {
        return o.RunMethod(method, arg).getResult();
    }

    /**
     * Calls a method with no argument, then toString on its result: text(marker, "getLatLng")
     * gives "LatLng(1, 2)".
     */
    static String text(BANanoObject o, String method) {
        return (String) call(o.RunMethod(method, null), "toString", null);
    }

    /**
     * Joins centre and zoom into one string, "LatLng(0, 0) 5" for a new map; the zoom is cut to
     * int so the text reads 5 whatever number type getZoom returns.
     */
    static String view(bananoleafletmap m) {
        return text(m._mapobject, "getCenter") + " " + ((Number) call(m._mapobject, "getZoom", null)).intValue();
    }

    /**
     * An empty id makes the map in the page body, as the first test shows.
     */
    static bananoleafletmap map() throws Exception {
        bananoleafletmap m = new bananoleafletmap();
        m._initialize(main.ba, "");
        return m;
    }

    static bananoleafletmarker marker(double lat, double lng) throws Exception {
        bananoleafletmarker m = new bananoleafletmarker();
        m._initialize(main.ba);
        m._initialize2(lat, lng);
        return m;
    }

    static bananoleafletlatlng latlng(double lat, double lng) throws Exception {
        bananoleafletlatlng l = new bananoleafletlatlng();
        l._initialize(main.ba, lat, lng);
        return l;
    }

    /**
     * Leaflet's bbox string is west,south,east,north, longitude first: a marker at (7, 8) gives
     * "8,7,8,7".
     */
    static String bounds(bananoleafletlatlngbounds b) {
        return (String) call(b._latlngboundsobject, "toBBoxString", null);
    }

    @Test
    void mapIsCreatedInTheBodyAndRebindingAnElementLeavesOneMapOnIt() throws Exception {
        bananoleafletmap m = map();
        assertEquals("BODY", field(m._mapobject.RunMethod("getContainer", null), "parentNode", "tagName"));
        assertEquals("LatLng(0, 0) 5", view(m));
        BANano banano = new BANano();
        banano.GetElement("body").Append("<div id=\"existing\"></div>");
        // The map is made on #existing twice, first by selector and then by element; the second
        // must replace the first, leaving one map pane in the div.
        m._initialize3("#existing");
        BANanoObject first = m._mapobject;
        m._initialize2(banano.GetElement("#existing"));
        assertEquals("existing", field(m._mapobject.RunMethod("getContainer", null), "id"));
        assertEquals(1, ((Number) field(banano.GetElement("#existing").ToObject().RunMethod("querySelectorAll", ".leaflet-map-pane"), "length")).intValue());
        // Leaflet's remove deletes _containerId, so null shows that the first map was removed
        // rather than left behind.
        assertNull(field(first, "_containerId"));
    }

    @Test
    void viewSetsCentreAndZoom() throws Exception {
        bananoleafletmap m = map();
        m._setview(10, 20, 7);
        assertEquals("LatLng(10, 20) 7", view(m));
        m._setview2(latlng(30, 40), 4);
        assertEquals("LatLng(30, 40) 4", view(m));
        // without its options (no animation) the zoom would still be 4 here, the animation not yet run
        m._setview3(latlng(30, 40), 6, Common.createMap(new Object[] {"animate", false}).getObject());
        assertEquals("LatLng(30, 40) 6", view(m));
        // setzoom keeps the centre, and the pans below keep zoom 12.
        m._setzoom(12);
        assertEquals("LatLng(30, 40) 12", view(m));
        m._panto(1, 2);
        assertEquals("LatLng(1, 2) 12", view(m));
        m._panto2(latlng(3, 4));
        assertEquals("LatLng(3, 4) 12", view(m));
    }

    @Test
    void fitBoundsShowsTheBoundsOnceStyleHasSizedTheContainer() throws Exception {
        bananoleafletmap m = map();
        m._setstyle("{\"width\":\"400px\",\"height\":\"300px\"}");
        assertEquals("300px", field(m._mapobject.RunMethod("getContainer", null), "style", "height"));
        m._mapobject.RunMethod("invalidateSize", null);
        bananoleafletrectangle r = new bananoleafletrectangle();
        r._initialize(main.ba);
        r._initialize2(40, 60, 50, 80);
        m._fitbounds(r._getbounds());
        assertEquals(true, call(m._getbounds()._latlngboundsobject, "contains", r._getbounds()._latlngboundsobject));
        // Zoom 4 is the largest that fits: 20 degrees of longitude span about 227 px at zoom 4 but
        // 455 px at zoom 5, more than the 400 px width. The centre latitude is 45.219281, not 45,
        // because Leaflet centres in Mercator projection, where latitude 50 lies farther from 45
        // than 40 does.
        assertEquals("LatLng(45.219281, 70) 4", view(m));
    }

    @Test
    void addedLayersAreOnTheMap() throws Exception {
        bananoleafletmap m = map();
        bananoleaflettilelayer t = new bananoleaflettilelayer();
        t._initialize(main.ba);
        bananoleafletmarker mk = marker(1, 2);
        bananoleafletmarkerclustergroup c = new bananoleafletmarkerclustergroup();
        c._initialize(main.ba);
        bananoleafletlayergroup lg = new bananoleafletlayergroup();
        lg._initialize(main.ba);
        bananoleafletfeaturegroup fg = new bananoleafletfeaturegroup();
        fg._initialize(main.ba);
        bananoleafletgeojsonlayer g = new bananoleafletgeojsonlayer();
        g._initialize(main.ba, "{\"type\":\"Point\",\"coordinates\":[5,6]}");
        m._addtilelayer(t);
        m._addmarker(mk);
        m._addmarkerclustergroup(c);
        m._addlayergroup(lg);
        m._addfeaturegroup(fg);
        m._addgeojsonlayer(g);
        // Checks every kind of layer the map can add with Leaflet's hasLayer.
        for (BANanoObject layer : new BANanoObject[] {t._tilelayerobject, mk._markerobject, c._markerclustergroupobject, lg._layergroupobject, fg._featuregroupobject, g._geojsonlayerobject})
            assertEquals(true, call(m._mapobject, "hasLayer", layer));
        // GeoJSON gives longitude first, so the Point [5, 6] becomes a marker at LatLng(6, 5); pop
        // takes the group's only layer.
        assertEquals("LatLng(6, 5)", text(g._geojsonlayerobject.RunMethod("getLayers", null).RunMethod("pop", null), "getLatLng"));
        m._removemarker(mk);
        assertEquals(false, call(m._mapobject, "hasLayer", mk._markerobject));
    }

    @Test
    void mapEventRunsTheSubUntilUnboundAndLeavesLeafletsOwnListeners() throws Exception {
        bananoleafletmap m = map();
        Handler h = new Handler();
        // The bind takes ZoomEnd while fire takes Leaflet's zoomend; the count below shows that
        // both reach the same listener.
        m._bindevent("ZoomEnd", h, "OnEvent");
        m._mapobject.RunMethod("fire", "zoomend");
        m._unbindevent("ZoomEnd", h, "OnEvent");
        m._mapobject.RunMethod("fire", "zoomend");
        // One run, because the fire after the unbind reached no sub.
        assertEquals(1, h.fired);
        // the zoom control's own listener stays
        assertEquals(true, call(m._mapobject, "listens", "zoomend"));
    }

    @Test
    void markerIsCreatedAtItsPosition() throws Exception {
        bananoleafletmarker mk = new bananoleafletmarker();
        mk._initialize(main.ba);
        assertEquals("LatLng(0, 0)", text(mk._markerobject, "getLatLng"));
        // The marker is on a map before its position changes, and the asserts below show that each
        // later initialize still sets the position.
        map()._addmarker(mk);
        mk._initialize2(1, 2);
        assertEquals("LatLng(1, 2)", text(mk._markerobject, "getLatLng"));
        mk._initialize3(latlng(3, 4));
        assertEquals("LatLng(3, 4)", text(mk._markerobject, "getLatLng"));
        // The outer array is the argument list; the inner one is the single [5, 6] argument to
        // L.marker.
        mk._initialize4(mk._l.RunMethod("marker", new Object[] {new Object[] {5, 6}}));
        assertEquals("LatLng(5, 6)", text(mk._markerobject, "getLatLng"));
    }

    @Test
    void emptyPopupOrTooltipTextRemovesIt() throws Exception {
        bananoleafletmarker mk = marker(1, 2);
        mk._setpopup("<b>Here</b>");
        mk._settooltip("tip");
        assertEquals("<b>Here</b> tip", call(mk._markerobject.RunMethod("getPopup", null), "getContent", null) + " " + call(mk._markerobject.RunMethod("getTooltip", null), "getContent", null));
        mk._setpopup("");
        mk._settooltip("");
        assertNull(call(mk._markerobject, "getPopup", null));
        assertNull(call(mk._markerobject, "getTooltip", null));
    }

    @Test
    void markerOptionsAreSet() throws Exception {
        bananoleafletmarker mk = marker(1, 2);
        mk._setdraggable(true);
        mk._setautopan(true);
        assertEquals(true, field(mk._markerobject, "options", "draggable"));
        assertEquals(true, field(mk._markerobject, "options", "autoPan"));
    }

    @Test
    void markerBoundsAreValidForFitBounds() throws Exception {
        bananoleafletmarker mk = marker(7, 8);
        assertEquals("LatLng(7, 8)", text(mk._getlatlng()._latlngobject, "toString"));
        // A point's bounds have no area, yet fitBounds still centres the map on it below.
        assertEquals("8,7,8,7", bounds(mk._getbounds()));
        bananoleafletmap m = map();
        m._fitbounds(mk._getbounds());
        assertEquals("LatLng(7, 8)", text(m._mapobject, "getCenter"));
    }

    @Test
    void markerEventRunsTheSubUntilUnbound() throws Exception {
        bananoleafletmarker mk = marker(1, 2);
        Handler h = new Handler();
        mk._bindevent("Click", h, "OnEvent");
        mk._markerobject.RunMethod("fire", "click");
        mk._unbindevent("Click", h, "OnEvent");
        mk._markerobject.RunMethod("fire", "click");
        assertEquals(1, h.fired);
    }

    @Test
    void markerClusterGroupHoldsItsMarkers() throws Exception {
        bananoleafletmarkerclustergroup c = new bananoleafletmarkerclustergroup();
        c._initialize(main.ba);
        c._addmarker(marker(1, 2));
        c._addmarker(marker(3, 4));
        c._setmaxclusterradius(40);
        assertEquals(2, ((Number) field(c._markerclustergroupobject.RunMethod("getLayers", null), "length")).intValue());
        assertEquals(40, field(c._markerclustergroupobject, "options", "maxClusterRadius"));
    }

    @Test
    void rectangleTakesItsBoundsStyleAndTooltip() throws Exception {
        bananoleafletrectangle r = new bananoleafletrectangle();
        r._initialize(main.ba);
        assertEquals("0,0,0,0", bounds(r._getbounds()));
        // The arguments are lat1, lng1, lat2, lng2: (1, 2, 3, 4) spans latitude 1 to 3 and
        // longitude 2 to 4, which prints as "2,1,4,3".
        r._initialize2(1, 2, 3, 4);
        bananoleafletlatlngbounds b = r._getbounds();
        r._initialize3(latlng(5, 6), latlng(7, 8));
        // b still reads the first bounds after initialize3, so getbounds returns a value that
        // later changes to the rectangle do not touch.
        assertEquals("2,1,4,3 6,5,8,7", bounds(b) + " " + bounds(r._getbounds()));
        r._initialize4(b);
        assertEquals("2,1,4,3", bounds(r._getbounds()));
        r._setstyle("{\"color\":\"red\",\"weight\":2}");
        assertEquals("red", field(r._rectangleobject, "options", "color"));
        r._settooltip("area");
        assertEquals("area", call(r._rectangleobject.RunMethod("getTooltip", null), "getContent", null));
        r._settooltip("");
        assertNull(call(r._rectangleobject, "getTooltip", null));
    }

    @Test
    void eachTileLayerTypePicksItsUrl() throws Exception {
        bananoleaflettilelayer t = new bananoleaflettilelayer();
        t._initialize(main.ba);
        String urls = t._getlayertype() + " " + field(t._tilelayerobject, "_url");
        // By the expected string, the default type is 1 and these five constants are 2 to 6 in
        // this order; custom (6) leaves the URL empty.
        for (int type : new int[] {modleaflet._tilelayertype_googlemaproadmap, modleaflet._tilelayertype_googlemapsatellite,
                modleaflet._tilelayertype_googlemaphybrid, modleaflet._tilelayertype_googlemapterrain, modleaflet._tilelayertype_custom}) {
            t._initialize2(type);
            urls += "|" + t._getlayertype() + " " + field(t._tilelayerobject, "_url");
        }
        assertEquals("1 http://{s}.tile.osm.org/{z}/{x}/{y}.png|2 http://{s}.google.com/vt/lyrs=m&x={x}&y={y}&z={z}"
                + "|3 http://{s}.google.com/vt/lyrs=s&x={x}&y={y}&z={z}|4 http://{s}.google.com/vt/lyrs=s,h&x={x}&y={y}&z={z}"
                + "|5 http://{s}.google.com/vt/lyrs=p&x={x}&y={y}&z={z}|6 ", urls);
    }
}
