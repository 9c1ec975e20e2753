// Stand-in for VoiceWaveView (me.xfans.lib.voicewaveview), which no registry serves: how the body bars move.
package me.xfans.lib.voicewaveview;

public enum WaveMode {
    /** Each body bar grows and shrinks in turn. */
    UP_DOWN,
    /** The body bar heights travel from left to right. */
    LEFT_RIGHT
}
