/*
 * Stand-in for the CyberGarage UPnP library's StateVariable (org.cybergarage.upnp), which no registry
 * here serves: a service's state variable with its allowed range.
 */
package org.cybergarage.upnp;

public class StateVariable {
    private final AllowedValueRange allowedValueRange;

    StateVariable(AllowedValueRange allowedValueRange) {
        this.allowedValueRange = allowedValueRange;
    }

    public AllowedValueRange getAllowedValueRange() {
        return allowedValueRange;
    }
}
