// Stand-in for AndEngine (no registry serves the engine): holds a sound's volume and rate and counts its
// plays; it plays nothing.
package org.andengine.audio.sound;

public class Sound
{
	private float mVolume = 1, mRate = 1;
	private int mPlayCount;

	public void play() { mPlayCount++; }
	public int getPlayCount() { return mPlayCount; }
	public void setVolume(final float pVolume) { mVolume = pVolume; }
	public void setRate(final float pRate) { mRate = pRate; }
}
