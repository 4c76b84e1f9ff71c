// Stand-in for the 2D engine (not to be had here): render switches; nothing is drawn.
package com.brimero.engine.engine.options;

public class RenderOptions {
	public RenderOptions disableExtensionVertexBufferObjects() {
		return this;
	}
}
