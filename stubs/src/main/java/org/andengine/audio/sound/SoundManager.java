// Stand-in for AndEngine (no registry serves the engine): sounds are only handed it.
package org.andengine.audio.sound;

public class SoundManager
{
}
