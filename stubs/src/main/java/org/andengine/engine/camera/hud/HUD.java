// Stand-in for AndEngine (no registry serves the engine): the scene that sits on the camera, above the
// game's scene, in camera coordinates.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene
{
}
