/*
 * Stand-in for the CyberGarage UPnP library's Device (org.cybergarage.upnp), which no registry here
 * serves, and at once for the device itself: an in-process media renderer with the AVTransport and
 * RenderingControl services. It keeps transport state, URI, position, volume and mute, which change
 * only by the actions performed on it (its position moves only by Seek, never with the clock). It
 * does not decode media: the duration is known only for a finished HLS playlist it can read
 * (#EXTINF lines up to #EXT-X-ENDLIST), otherwise it is unknown ("00:00:00") and Seek is refused,
 * as for a live stream. Volume is allowed from 0 to 100.
 */
package org.cybergarage.upnp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class Device {
    private static final int MIN_VOLUME = 0;
    private static final int MAX_VOLUME = 100;

    private final String friendlyName;
    private final Service avTransport;
    private final Service renderingControl;

    private String transportState = "NO_MEDIA_PRESENT";
    private String uri;
    private int duration;
    private int position;
    private int volume = 50;
    private boolean mute;

    Device(String friendlyName) {
        this.friendlyName = friendlyName;
        avTransport = new Service(this, Collections.<String, StateVariable>emptyMap(),
                "SetAVTransportURI", "Play", "Pause", "Stop", "Seek",
                "GetTransportInfo", "GetMediaInfo", "GetPositionInfo");
        renderingControl = new Service(this, Collections.singletonMap("Volume",
                new StateVariable(new AllowedValueRange(String.valueOf(MIN_VOLUME), String.valueOf(MAX_VOLUME)))),
                "GetVolume", "SetVolume", "GetMute", "SetMute");
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getDeviceType() {
        // Always a MediaRenderer here, where the library gives the type from the device
        // description.
        return "urn:schemas-upnp-org:device:MediaRenderer:1";
    }

    public Service getService(String serviceType) {
        switch (serviceType) {
            case "urn:schemas-upnp-org:service:AVTransport:1": return avTransport;
            case "urn:schemas-upnp-org:service:RenderingControl:1": return renderingControl;
            default: return null;
        }
    }

    /** Performs one action: reads its input arguments, writes its output ones; false is an error answer. */
    synchronized boolean perform(String action, Map<String, String> args) {
        switch (action) {
            case "SetAVTransportURI":
                uri = args.get("CurrentURI");
                duration = playlistDuration(uri);
                position = 0;
                transportState = "STOPPED";
                return true;
            case "Play":
                if (uri == null) return false;
                transportState = "PLAYING";
                return true;
            case "Pause":
                if (!transportState.equals("PLAYING")) return false;
                transportState = "PAUSED_PLAYBACK";
                return true;
            case "Stop":
                if (uri == null) return false;
                transportState = "STOPPED";
                position = 0;
                return true;
            case "Seek": {
                int target = seconds(args.get("Target"));
                if (!"REL_TIME".equals(args.get("Unit")) || uri == null || duration == 0
                        || target < 0 || target > duration) return false;
                position = target;
                return true;
            }
            case "GetTransportInfo":
                args.put("CurrentTransportState", transportState);
                return true;
            case "GetMediaInfo":
                args.put("CurrentURI", uri);
                args.put("MediaDuration", time(duration));
                return true;
            case "GetPositionInfo":
                // Only RelTime is filled, where UPnP also answers Track, TrackDuration, AbsTime
                // and others.
                args.put("RelTime", time(position));
                return true;
            case "GetVolume":
                args.put("CurrentVolume", String.valueOf(volume));
                return true;
            case "SetVolume": {
                int desired;
                try {
                    desired = Integer.parseInt(args.get("DesiredVolume"));
                } catch (NumberFormatException e) {
                    return false;
                }
                if (desired < MIN_VOLUME || desired > MAX_VOLUME) return false;
                volume = desired;
                return true;
            }
            case "GetMute":
                args.put("CurrentMute", mute ? "1" : "0");
                return true;
            case "SetMute": {
                String desired = args.get("DesiredMute");
                // Only "0" and "1" are taken, where UPnP booleans also allow true, false, yes and
                // no.
                if (!"0".equals(desired) && !"1".equals(desired)) return false;
                mute = desired.equals("1");
                return true;
            }
            default:
                return false;
        }
    }

    /** Seconds of "H:MM:SS" (a fraction dropped), or -1 when it is no such time. */
    private static int seconds(String time) {
        String[] parts = time == null ? new String[0] : time.split("\\.")[0].split(":");
        if (parts.length != 3) return -1;
        try {
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String time(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Whole seconds of a finished HLS playlist at the URI; 0 (unknown) for anything else or unreadable. */
    private static int playlistDuration(String uri) {
        double total = 0;
        try {
            URLConnection connection = new URL(uri).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                if (!"#EXTM3U".equals(in.readLine())) return 0;
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.startsWith("#EXTINF:")) total += Double.parseDouble(line.substring(8).split(",")[0]);
                    if (line.startsWith("#EXT-X-ENDLIST")) return (int) total;
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }
}
