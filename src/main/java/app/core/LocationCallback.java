/*
 * Listener reporting a Location both when it is found and when lost.
 */
package app.core;

import android.location.Location;

public interface LocationCallback {
    void onLocationFound(Location location);

    void onLocationLost(Location location);
}
