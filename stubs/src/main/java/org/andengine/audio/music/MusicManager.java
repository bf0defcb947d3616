// Stand-in for AndEngine (no registry serves the engine): music is only handed it.
package org.andengine.audio.music;

public class MusicManager
{
}
