// Stand-in for AndEngine (no registry serves the engine).
package org.andengine.engine.handler.timer;

public interface ITimerCallback
{
	void onTimePassed(TimerHandler pTimerHandler);
}
