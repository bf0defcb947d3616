// Stand-in for AndEngine (no registry serves the engine): called once a frame with the seconds elapsed.
package org.andengine.engine.handler;

public interface IUpdateHandler
{
	void onUpdate(float pSecondsElapsed);

	void reset();
}
