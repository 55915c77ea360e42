/*
 * Stand-in for the CyberGarage UPnP library's AllowedValueRange (org.cybergarage.upnp), which no
 * registry here serves: a state variable's minimum and maximum, as the device description gives them.
 */
package org.cybergarage.upnp;

public class AllowedValueRange {
    private final String minimum;
    private final String maximum;

    AllowedValueRange(String minimum, String maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public String getMinimum() {
        return minimum;
    }

    public String getMaximum() {
        return maximum;
    }
}
