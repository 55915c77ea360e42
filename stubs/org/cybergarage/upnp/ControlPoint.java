/*
 * Stand-in for the CyberGarage UPnP library's ControlPoint (org.cybergarage.upnp), which no registry
 * here serves. No SSDP on a network: a search "finds" the in-process stand-in renderers named by the
 * system property upnp.renderers (comma-separated friendly names). A renderer lives for the whole
 * process, like a device on the LAN, so its state outlasts any one control point. Only the members
 * the app calls.
 */
package org.cybergarage.upnp;

import org.cybergarage.upnp.device.DeviceChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControlPoint {
    private static final Map<String, Device> NETWORK = new HashMap<>();

    private final DeviceList deviceList = new DeviceList();
    private final List<DeviceChangeListener> listeners = new ArrayList<>();

    /** Like the library's start(), it searches at once; listeners hear of the devices found. */
    public boolean start() {
        search();
        return true;
    }

    public boolean stop() {
        deviceList.clear();
        return true;
    }

    /** Adds the renderers now named by the setting and drops those no longer named. */
    public void search() {
        List<Device> found = new ArrayList<>();
        for (String name : System.getProperty("upnp.renderers", "").split(",")) {
            if (name.trim().isEmpty()) continue;
            synchronized (NETWORK) {
                Device device = NETWORK.get(name.trim());
                if (device == null) {
                    device = new Device(name.trim());
                    NETWORK.put(name.trim(), device);
                }
                found.add(device);
            }
        }
        for (Device device : found) {
            if (!deviceList.contains(device)) {
                deviceList.add(device);
                for (DeviceChangeListener listener : listeners) listener.deviceAdded(device);
            }
        }
        // Dropped at once when no longer named, where the library drops a device only on its
        // leaving notice or expiry.
        for (Device device : new ArrayList<>(deviceList)) {
            if (!found.contains(device)) {
                deviceList.remove(device);
                for (DeviceChangeListener listener : listeners) listener.deviceRemoved(device);
            }
        }
    }

    public DeviceList getDeviceList() {
        return deviceList;
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        listeners.add(listener);
    }
}
