// Stand-in for Serene Seasons Plus's ConfigHacks: the stored day and night time speeds.
package com.Gabou.sereneseasonsplus.util;

public final class ConfigHacks {
    private static TimeSpeeds speeds = new TimeSpeeds(1.0, 1.0);

    /** Scales both speeds so that a day half plus a night half (10 minutes each at speed 1) take the given minutes. */
    public static TimeSpeeds normalizeToCycleMinutes(double daySpeed, double nightSpeed, double minutes) {
        double scale = (10.0 / daySpeed + 10.0 / nightSpeed) / minutes;
        return new TimeSpeeds(daySpeed * scale, nightSpeed * scale);
    }

    public static void setTimeSpeeds(double daySpeed, double nightSpeed) {
        speeds = new TimeSpeeds(daySpeed, nightSpeed);
    }

    public static TimeSpeeds getTimeSpeeds() { return speeds; }
    public record TimeSpeeds(double daySpeed, double nightSpeed) { }
}
