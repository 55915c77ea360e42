/*
 * Stand-in for the CyberGarage UPnP library's Action (org.cybergarage.upnp), which no registry here
 * serves: the caller sets the input arguments, postControlAction has the stand-in renderer perform
 * it, and the output arguments are then read back.
 */
package org.cybergarage.upnp;

import java.util.HashMap;
import java.util.Map;

public class Action {
    private final Device device;
    private final String name;
    private final Map<String, String> arguments = new HashMap<>();

    Action(Device device, String name) {
        this.device = device;
        this.name = name;
    }

    public void setArgumentValue(String name, String value) {
        arguments.put(name, value);
    }

    public String getArgumentValue(String name) {
        return arguments.get(name);
    }

    /** True when the renderer performed the action; false for the UPnP error it would answer. */
    public boolean postControlAction() {
        return device.perform(name, arguments);
    }
}
