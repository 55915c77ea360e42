/*
 * Stand-in for the CyberGarage UPnP library's Service (org.cybergarage.upnp), which no registry here
 * serves: one service of a stand-in renderer, offering the actions it names.
 */
package org.cybergarage.upnp;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Service {
    private final Device device;
    private final List<String> actionNames;
    private final Map<String, StateVariable> stateVariables;

    Service(Device device, Map<String, StateVariable> stateVariables, String... actionNames) {
        this.device = device;
        this.stateVariables = stateVariables;
        this.actionNames = Arrays.asList(actionNames);
    }

    /** A fresh action to fill and post, or null when the service has no such action. */
    public Action getAction(String name) {
        return actionNames.contains(name) ? new Action(device, name) : null;
    }

    public StateVariable getStateVariable(String name) {
        return stateVariables.get(name);
    }
}
