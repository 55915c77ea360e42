/*
 * Declares the operations for driving a UPnP media renderer, given as a cybergarage Device:
 * reading its volume range and level, reading and setting mute, and controlling transport with
 * play from a URI, pause, stop and seek, plus querying state, duration and position.
 */
package com.player.ktv.cyperlink.inter;

import org.cybergarage.upnp.Device;

public interface IController {
    public int getMinVolumeValue(Device mediaRenderDevice);
    public int getMaxVolumeValue(Device mediaRenderDevice);
    public int getVoice(Device mediaRenderDevice);
    /**
     * Setters and transport commands report success as a boolean, while mute, transport state,
     * duration and position are passed or returned as strings.
     */
    public boolean setVoice(Device mediaRenderDevice, int value);
    public String getMute(Device mediaRenderDevice);
    public boolean setMute(Device mediaRenderDevice, String desiredMute) ;
    public boolean play(Device mediaRenderDevice,String AVTransportURI);
    public boolean goon(Device mediaRenderDevice, String position);
    public boolean pause(Device mediaRenderDevice);
    public boolean stop(Device mediaRenderDevice);
    public boolean seek(Device mediaRenderDevice, String target) ;
    public String getTransportState(Device mediaRenderDevice);
    public String getMediaDuration(Device mediaRenderDevice);
    public String getPositionInfo(Device mediaRenderDevice);
}
