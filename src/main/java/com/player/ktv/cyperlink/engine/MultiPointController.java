package com.player.ktv.cyperlink.engine;

import com.player.ktv.cyperlink.inter.IController;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.AllowedValueRange;
import org.cybergarage.upnp.Device;

/**
 * IController over UPnP: each call posts one action (two for play and goon) to the renderer's
 * AVTransport or RenderingControl service, instance 0, Master channel. The posts are network calls,
 * so callers run them off the main thread. Failed getters give null (strings) or -1 (volume).
 */
public class MultiPointController implements IController {
    /**
     * The service types must match those the renderer's description lists, or getService finds
     * nothing.
     */
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    /**
     * Every action here targets instance 0, so InstanceID is set before the caller adds its own
     * arguments. The device must offer serviceType and the named action.
     */
    private static Action action(Device device, String serviceType, String name) {
        Action action = device.getService(serviceType).getAction(name);
        action.setArgumentValue("InstanceID", "0");
        return action;
    }

    /**
     * Gives the named output argument only when the post succeeded. A failed post gives null,
     * which the string getters pass on as is.
     */
    private static String post(Action action, String result) {
        return action.postControlAction() ? action.getArgumentValue(result) : null;
    }

    /**
     * Read from the Volume state variable in the device description, so no action is posted. Both
     * bounds are parsed as ints: a bound that is not a number throws NumberFormatException.
     */
    private static AllowedValueRange volumeRange(Device device) {
        return device.getService(RENDERING_CONTROL).getStateVariable("Volume").getAllowedValueRange();
    }

    @Override
    public int getMinVolumeValue(Device mediaRenderDevice) {
        return Integer.parseInt(volumeRange(mediaRenderDevice).getMinimum());
    }

    @Override
    public int getMaxVolumeValue(Device mediaRenderDevice) {
        return Integer.parseInt(volumeRange(mediaRenderDevice).getMaximum());
    }

    @Override
    public int getVoice(Device mediaRenderDevice) {
        Action action = action(mediaRenderDevice, RENDERING_CONTROL, "GetVolume");
        action.setArgumentValue("Channel", "Master");
        String volume = post(action, "CurrentVolume");
        // A failed post gives -1, which lies outside any volume range.
        return volume == null ? -1 : Integer.parseInt(volume);
    }

    @Override
    public boolean setVoice(Device mediaRenderDevice, int value) {
        Action action = action(mediaRenderDevice, RENDERING_CONTROL, "SetVolume");
        action.setArgumentValue("Channel", "Master");
        action.setArgumentValue("DesiredVolume", String.valueOf(value));
        return action.postControlAction();
    }

    /** "1" when muted, "0" when not. */
    @Override
    public String getMute(Device mediaRenderDevice) {
        Action action = action(mediaRenderDevice, RENDERING_CONTROL, "GetMute");
        action.setArgumentValue("Channel", "Master");
        return post(action, "CurrentMute");
    }

    /** desiredMute is "1" to mute, "0" to unmute. */
    @Override
    public boolean setMute(Device mediaRenderDevice, String desiredMute) {
        Action action = action(mediaRenderDevice, RENDERING_CONTROL, "SetMute");
        action.setArgumentValue("Channel", "Master");
        action.setArgumentValue("DesiredMute", desiredMute);
        return action.postControlAction();
    }

    /** Loads the URI on the renderer, then starts it. */
    @Override
    public boolean play(Device mediaRenderDevice, String AVTransportURI) {
        Action action = action(mediaRenderDevice, AV_TRANSPORT, "SetAVTransportURI");
        action.setArgumentValue("CurrentURI", AVTransportURI);
        // Empty metadata: the renderer gets the URI alone.
        action.setArgumentValue("CurrentURIMetaData", "");
        // && short-circuits: Play is posted only after the renderer accepted the URI.
        return action.postControlAction() && play(mediaRenderDevice);
    }

    private boolean play(Device mediaRenderDevice) {
        Action action = action(mediaRenderDevice, AV_TRANSPORT, "Play");
        // Speed 1 is normal-rate playback.
        action.setArgumentValue("Speed", "1");
        return action.postControlAction();
    }

    /**
     * Resumes the loaded media from position ("HH:MM:SS"). A renderer that cannot seek (a live
     * stream) refuses the seek and still resumes, so only Play decides the result.
     */
    @Override
    public boolean goon(Device mediaRenderDevice, String position) {
        seek(mediaRenderDevice, position);
        return play(mediaRenderDevice);
    }

    @Override
    public boolean pause(Device mediaRenderDevice) {
        return action(mediaRenderDevice, AV_TRANSPORT, "Pause").postControlAction();
    }

    @Override
    public boolean stop(Device mediaRenderDevice) {
        return action(mediaRenderDevice, AV_TRANSPORT, "Stop").postControlAction();
    }

    /** target is a time from the start, "HH:MM:SS". */
    @Override
    public boolean seek(Device mediaRenderDevice, String target) {
        Action action = action(mediaRenderDevice, AV_TRANSPORT, "Seek");
        // REL_TIME makes the target a time from the start of the track.
        action.setArgumentValue("Unit", "REL_TIME");
        action.setArgumentValue("Target", target);
        return action.postControlAction();
    }

    /** PLAYING, PAUSED_PLAYBACK, STOPPED, TRANSITIONING or NO_MEDIA_PRESENT. */
    @Override
    public String getTransportState(Device mediaRenderDevice) {
        return post(action(mediaRenderDevice, AV_TRANSPORT, "GetTransportInfo"), "CurrentTransportState");
    }

    @Override
    public String getMediaDuration(Device mediaRenderDevice) {
        return post(action(mediaRenderDevice, AV_TRANSPORT, "GetMediaInfo"), "MediaDuration");
    }

    /** The time played so far (RelTime), "HH:MM:SS". */
    @Override
    public String getPositionInfo(Device mediaRenderDevice) {
        return post(action(mediaRenderDevice, AV_TRANSPORT, "GetPositionInfo"), "RelTime");
    }
}
