/*
 * Stand-in for the CyberGarage UPnP library's DeviceChangeListener (org.cybergarage.upnp.device),
 * which no registry here serves: told of devices a ControlPoint finds or loses, on its own thread.
 */
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

public interface DeviceChangeListener {
    void deviceAdded(Device dev);

    void deviceRemoved(Device dev);
}
