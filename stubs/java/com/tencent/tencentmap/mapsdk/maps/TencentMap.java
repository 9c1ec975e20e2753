// Stand-in for the Tencent map SDK, which can't be had here: the map's camera, markers, "my location" and listeners.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import java.util.ArrayList;
import java.util.List;

/**
 * The map's state (camera, markers, "my location") and its listeners; shown by MapView. Camera moves take effect
 * at once and report to the listeners at once.
 */
public class TencentMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final Marker.Owner markerOwner = (marker, removed) -> {
        if (removed) markers.remove(marker);
        redraw();
    };
    private CameraPosition camera = new CameraPosition(new LatLng(39.9087, 116.3975), 10f, 0f, 0f);
    private OnCameraChangeListener cameraListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private boolean myLocationEnabled, sourceActive, destroyed;
    private View view;

    TencentMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The stand-in has nothing to load: the callback is posted to the main thread. */
    public void addOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) main.post(() -> { if (!destroyed) callback.onMapLoaded(); });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markerOwner);
        markers.add(marker);
        redraw();
        return marker;
    }

    /** A copy of the current camera. */
    public CameraPosition getCameraPosition() {
        return CameraUpdateFactory.newCameraPosition(camera).apply(camera);
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * The camera jumps to its target and the callback finishes before this returns, unlike the
     * real map, which animates over time and reports when the animation ends.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        if (destroyed || update == null) {
            if (callback != null) callback.onCancel();
            return;
        }
        camera = update.apply(camera);
        cameraChanged(true);
        if (callback != null) callback.onFinish();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        if (sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
        locationSource = source;
        updateLocationSource();
    }

    /** While enabled, the location source is active and its fixes move the "my location" dot. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    /**
     * The style is only kept; MapView always draws the location as the same blue dot, unlike the
     * real map, which applies the style.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public Projection getProjection() {
        return projection;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    // ---- used by MapView, SupportMapFragment and Projection ----

    void destroy() {
        destroyed = true;
        updateLocationSource();
        redraw();
    }

    void attach(View view) {
        this.view = view;
        redraw();
    }

    CameraPosition camera() {
        return camera;
    }

    List<Marker> markers() {
        return markers;
    }

    Location myLocation() {
        return myLocationEnabled ? myLocation : null;
    }

    int width() {
        return view != null ? view.getWidth() : 0;
    }

    int height() {
        return view != null ? view.getHeight() : 0;
    }

    /** Moves the camera by a drag of (dx, dy) pixels on the view. */
    void panBy(float dx, float dy, boolean finished) {
        if (destroyed) return;
        double scale = Projection.pixelsPerDegree(camera.zoom);
        LatLng t = camera.target;
        double lat = Math.max(-90, Math.min(90, t.latitude + dy / scale));
        double lng = ((t.longitude - dx / scale) % 360 + 540) % 360 - 180;
        camera = new CameraPosition(new LatLng(lat, lng), camera.zoom, camera.tilt, camera.bearing);
        cameraChanged(finished);
    }

    void cameraChanged(boolean finished) {
        redraw();
        OnCameraChangeListener l = cameraListener;
        if (l == null) return;
        l.onCameraChange(getCameraPosition());
        if (finished) l.onCameraChangeFinished(getCameraPosition());
    }

    private void updateLocationSource() {
        boolean wanted = myLocationEnabled && locationSource != null && !destroyed;
        if (wanted && !sourceActive) {
            sourceActive = true;
            final LocationSource source = locationSource;
            source.activate(location -> {
                if (sourceActive && locationSource == source) {
                    myLocation = location;
                    redraw();
                }
            });
        } else if (!wanted && sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    private void redraw() {
        if (view != null) view.postInvalidate();
    }
}
