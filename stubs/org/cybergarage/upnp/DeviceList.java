/*
 * Stand-in for the CyberGarage UPnP library's DeviceList (org.cybergarage.upnp), which no registry
 * here serves: the devices a ControlPoint knows.
 */
package org.cybergarage.upnp;

import java.util.Vector;

public class DeviceList extends Vector<Device> {
    public Device getDevice(int n) {
        return get(n);
    }
}
